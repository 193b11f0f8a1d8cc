/*
 * View binding for the journal layout. The constructor calls mapBindings, which walks the inflated
 * tree once and puts the root and each view listed in sViewsWithIds into an array slot. The slots
 * are then kept as fields. With no variables, the dirty-flag methods only track whether a rebind
 * is pending, and executeBindings just clears that flag. The static inflate and bind methods
 * create instances; bind first checks the root's tag, so a view from another layout is rejected.
 */
package pl.rentera.silesiamarathon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.rentera.silesiamarathon.R;

/**
 * Binds activity_journal, which has no variables. It exposes the entries list, the entry field and
 * the save button; the cancel button only carries its click handler.
 */
public class ActivityJournalBinding extends ViewDataBinding {

    /**
     * No included layouts, so the bindings array has no include slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array read by the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.entry, 2);
        sViewsWithIds.put(R.id.save, 3);
    }
    // views
    public final android.widget.EditText entry;
    /**
     * The root, whose tag was checked by bind. The tag is cleared once the binding exists.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recycler;
    public final android.widget.Button save;

    /**
     * All bits are set at the start, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityJournalBinding(DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        // Four slots: the root LinearLayout at 0 and the three id'd views at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.entry = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[1];
        this.save = (android.widget.Button) bindings[3];
        setRootTag(root);
        // Marks flag 0 dirty and requests a rebind; for this layout the rebind binds nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, as the flag mapping below lists.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for every id, since the layout declares no variables.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Cleared under the same lock that invalidateAll sets it under, keeping
            // hasPendingBindings consistent.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityJournalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so any app-wide binding adapters apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityJournalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityJournalBinding)DataBindingUtil.<ActivityJournalBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.activity_journal, root, attachToRoot, bindingComponent);
    }
    public static ActivityJournalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityJournalBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout parameters in the root XML are not applied until
        // the view is attached.
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.activity_journal, null, false), bindingComponent);
    }
    public static ActivityJournalBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityJournalBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout fails this check and throws instead of being bound
        // to the wrong fields.
        if (!"layout/activity_journal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJournalBinding(bindingComponent, view);
    }
}
