package pl.rentera.silesiamarathon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.rentera.silesiamarathon.BindingHelper;
import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.R;

/**
 * Binds activity_recycler: isLoading shows the progress bar and hides the list. The list and the
 * pull-to-refresh layout around it are exposed for callers to configure.
 */
public class ActivityRecyclerBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The pull-to-refresh layout has an id but no binding expression, so it takes slot 3 after the
     * tagged views in slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pullToRefresh, 3);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ProgressBar mboundView2;
    public final android.support.v4.widget.SwipeRefreshLayout pullToRefresh;
    public final android.support.v7.widget.RecyclerView recycler;
    // variables
    private boolean mIsLoading;

    /**
     * Bit 0x1 isLoading, 0x2 full rebind; -1 forces the first pass to bind everything.
     */
    private long mDirtyFlags = -1L;

    /**
     * Expects the root of an inflated activity_recycler. Each slot must hold the declared view
     * type, or the casts below throw ClassCastException.
     */
    public ActivityRecyclerBinding(DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        // Four slots: the FrameLayout root at 0, the list at 1, the progress bar at 2 and the
        // pull-to-refresh layout at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The binding tag was only needed by mapBindings to find this view, so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        // This view is found by id rather than by tag, so it has no binding tag to clear.
        this.pullToRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recycler.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding again from the root view.
        setRootTag(root);
        // Schedules the first pass even if isLoading is never set, so the views start from the
        // default false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because a full rebind already covers the isLoading
                // bit.
                mDirtyFlags = 0x2L;
        }
        // The pass runs later, so several setter calls before it collapse into one bind.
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
        boolean variableSet = true;
        // Id 8 is isLoading. Any other id returns false. A null value fails on unboxing.
        if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoading(boolean IsLoading) {
        // Only the field is stored here. The pass reads it later, so of several calls before a
        // frame only the last value is applied.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    public boolean getIsLoading() {
        return mIsLoading;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing outside the setters triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setter running during the pass
        // marks a new pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isLoadingViewVISIBLEViewGONE = 0;
        boolean isLoading = mIsLoading;

        // 0x3 is isLoading (0x1) or full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read isLoading ? View.VISIBLE : View.GONE
            isLoadingViewVISIBLEViewGONE = isLoading ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(isLoadingViewVISIBLEViewGONE);
            // The list is hidden while the first load runs and shown again when it completes.
            BindingHelper.hideIf(this.recycler, isLoading);
        }
    }
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): null
        flag 2 (0x4L): isLoading ? View.VISIBLE : View.GONE
        flag 3 (0x8L): isLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
    public static ActivityRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRecyclerBinding)DataBindingUtil.<ActivityRecyclerBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.activity_recycler, root, attachToRoot, bindingComponent);
    }
    public static ActivityRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRecyclerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the root element's layout params are not
        // resolved against a container.
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.activity_recycler, null, false), bindingComponent);
    }
    public static ActivityRecyclerBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRecyclerBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_recycler carries this tag. A view with another tag or no tag
        // throws.
        if (!"layout/activity_recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRecyclerBinding(bindingComponent, view);
    }
}
