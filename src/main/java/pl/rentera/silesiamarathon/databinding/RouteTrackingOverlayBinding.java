/*
 * Wraps the inflated overlay layout so callers reach its views through fields instead of lookups.
 * The inflate overloads either hand off to DataBindingUtil.inflate or inflate the layout
 * themselves and call bind, which checks the root's layout tag before the constructor maps views
 * into slots by id. The constructor then marks the binding dirty and requests a rebind. Nothing is
 * bound into the views, so the only later work is clearing that flag.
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
 * Binds route_tracking_overlay, which has no variables. It exposes the three route buttons and
 * the button that opens the runner selection; clicks go to the activity's handlers.
 */
public class RouteTrackingOverlayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills; these slots must match
     * the indices the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button1, 1);
        sViewsWithIds.put(R.id.button2, 2);
        sViewsWithIds.put(R.id.button3, 3);
        sViewsWithIds.put(R.id.selectRunners, 4);
    }
    // views
    public final android.widget.RadioButton button1;
    public final android.widget.RadioButton button2;
    public final android.widget.RadioButton button3;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.Button selectRunners;

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to flag 0; any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public RouteTrackingOverlayBinding(DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 and the id'd views at 1 to 4, as given by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.button1 = (android.widget.RadioButton) bindings[1];
        this.button2 = (android.widget.RadioButton) bindings[2];
        this.button3 = (android.widget.RadioButton) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind checks, so calling bind again on this same root view
        // would throw.
        this.mboundView0.setTag(null);
        this.selectRunners = (android.widget.Button) bindings[4];
        setRootTag(root);
        // Sets flag 0, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards every read and write of mDirtyFlags.
        synchronized(this) {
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
        boolean variableSet = false;
            // No variable is handled, so every id gets false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; nothing else uses them, but clearing them
        // makes hasPendingBindings report false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static RouteTrackingOverlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RouteTrackingOverlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RouteTrackingOverlayBinding)DataBindingUtil.<RouteTrackingOverlayBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.route_tracking_overlay, root, attachToRoot, bindingComponent);
    }
    public static RouteTrackingOverlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RouteTrackingOverlayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.route_tracking_overlay, null, false), bindingComponent);
    }
    public static RouteTrackingOverlayBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RouteTrackingOverlayBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout and not yet bound carries this tag.
        if (!"layout/route_tracking_overlay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RouteTrackingOverlayBinding(bindingComponent, view);
    }
}
