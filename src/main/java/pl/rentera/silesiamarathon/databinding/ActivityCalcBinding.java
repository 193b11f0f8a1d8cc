/*
 * Binds the activity_calc layout, which has no variables. It only finds the hour and minute
 * inputs, the route and pacemaker spinners and the times container by id and exposes them as
 * public fields. setVariable rejects every id and executeBindings writes nothing, so the activity
 * that uses this binding reads and fills these views itself.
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

public class ActivityCalcBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns fixed slots 1 to 5 by id, so the constructor's casts depend on these indices.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.hours, 1);
        sViewsWithIds.put(R.id.minutes, 2);
        sViewsWithIds.put(R.id.route, 3);
        sViewsWithIds.put(R.id.pacemakers, 4);
        sViewsWithIds.put(R.id.times, 5);
    }
    // views
    public final android.widget.EditText hours;
    private final android.widget.ScrollView mboundView0;
    public final android.widget.EditText minutes;
    public final android.widget.Spinner pacemakers;
    public final android.widget.Spinner route;
    public final android.widget.LinearLayout times;

    private long mDirtyFlags = -1L;

    public ActivityCalcBinding(DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        // Six slots: slot 0 is the root ScrollView and slots 1 to 5 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.hours = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Only the root is found by its binding tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        this.minutes = (android.widget.EditText) bindings[2];
        this.pacemakers = (android.widget.Spinner) bindings[4];
        this.route = (android.widget.Spinner) bindings[3];
        this.times = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is rejected, because the layout declares no variables.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, and it makes hasPendingBindings return false
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityCalcBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCalcBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCalcBinding)DataBindingUtil.<ActivityCalcBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.activity_calc, root, attachToRoot, bindingComponent);
    }
    public static ActivityCalcBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCalcBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.activity_calc, null, false), bindingComponent);
    }
    public static ActivityCalcBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCalcBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException.
        if (!"layout/activity_calc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCalcBinding(bindingComponent, view);
    }
}
