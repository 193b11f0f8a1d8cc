/*
 * Holds the views of the scores screen so callers can drive them directly; no values are bound.
 * The constructor picks up the filter, tabs and pager by id and schedules one pass, which has
 * nothing to do beyond clearing its flag. The static inflate and bind methods create it from the
 * activity_scores layout.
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
 * Binds activity_scores, which has no variables. It exposes the name filter, the year tabs and
 * the pager; the cancel button only carries its click handler.
 */
public class ActivityScoresBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Fixes the slot of each id'd view in the bindings array; the constructor reads back slots 1,
     * 2 and 3, so both places must change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.filter, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }
    // views
    public final android.widget.EditText filter;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v4.view.ViewPager pager;
    public final android.support.design.widget.TabLayout tabs;

    private long mDirtyFlags = -1L;

    public ActivityScoresBinding(DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0 and the id'd views at 1 to 3, as given by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Only the root has its tag cleared; the three id'd views are picked up by id and left
        // untouched.
        this.filter = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager = (android.support.v4.view.ViewPager) bindings[3];
        this.tabs = (android.support.design.widget.TabLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only bit, and it keeps hasPendingBindings true
                // until the first pass runs.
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
        // Always false: this binding declares no variables, so every id is rejected and the value
        // is ignored.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole pass; the filter, tabs and pager are set up by the
            // caller, not by this binding.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityScoresBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScoresBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityScoresBinding)DataBindingUtil.<ActivityScoresBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.activity_scores, root, attachToRoot, bindingComponent);
    }
    public static ActivityScoresBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScoresBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on the tag check in bind to reject a root from
        // another layout.
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.activity_scores, null, false), bindingComponent);
    }
    public static ActivityScoresBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScoresBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any tag but "layout/activity_scores_0", null included, throws a RuntimeException.
        if (!"layout/activity_scores_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScoresBinding(bindingComponent, view);
    }
}
