/*
 * Gives typed access to six views with ids inside route_overlay's RelativeLayout root: three
 * RadioButtons, two Buttons and an ImageView. With no variables or expressions, setVariable
 * rejects every id and executeBindings does nothing but clear mDirtyFlags. Nothing here writes to
 * these views, so listeners, checked state and images are applied through the public fields. The
 * inflate overloads end in bind and its marker-tag check.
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
 * Binds route_overlay, which has no variables. It exposes the three route buttons, the route
 * options button, the profile button and the route profile image; clicks go to the activity's
 * handlers.
 */
public class RouteOverlayBinding extends ViewDataBinding {

    /**
     * Null because route_overlay includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array from mapBindings; the constructor reads the same
     * slots, so a number changed here must also change there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots start at 1 because slot 0 holds the root.
        sViewsWithIds.put(R.id.button1, 1);
        sViewsWithIds.put(R.id.button2, 2);
        sViewsWithIds.put(R.id.button3, 3);
        sViewsWithIds.put(R.id.routeOptions, 4);
        sViewsWithIds.put(R.id.profileButton, 5);
        sViewsWithIds.put(R.id.profile, 6);
    }
    // views
    public final android.widget.RadioButton button1;
    public final android.widget.RadioButton button2;
    public final android.widget.RadioButton button3;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView profile;
    public final android.widget.Button profileButton;
    public final android.widget.Button routeOptions;

    /**
     * Only bit 0x1, the full rebind, is ever set.
     */
    private long mDirtyFlags = -1L;

    public RouteOverlayBinding(DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        // 7 slots: the root at 0 and the id'd views at 1 to 6, as given by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The casts assume the view types in the layout; a view of another type at these ids
        // throws ClassCastException during construction.
        this.button1 = (android.widget.RadioButton) bindings[1];
        this.button2 = (android.widget.RadioButton) bindings[2];
        this.button3 = (android.widget.RadioButton) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root has its marker tag cleared; the views with ids are not touched.
        this.mboundView0.setTag(null);
        this.profile = (android.widget.ImageView) bindings[6];
        this.profileButton = (android.widget.Button) bindings[5];
        this.routeOptions = (android.widget.Button) bindings[4];
        setRootTag(root);
        // Still schedules one pass, which binds nothing but brings the flags back to zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned directly because there are no other bits to keep.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass runs, then false until invalidateAll is
            // called again.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every id is rejected and the object is ignored.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The whole pass is taking and clearing the flags under the lock, because no view
            // depends on data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static RouteOverlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RouteOverlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RouteOverlayBinding)DataBindingUtil.<RouteOverlayBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.route_overlay, root, attachToRoot, bindingComponent);
    }
    public static RouteOverlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RouteOverlayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.route_overlay, null, false), bindingComponent);
    }
    public static RouteOverlayBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RouteOverlayBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from route_overlay carries this marker; any other root throws with
        // the tag it found.
        if (!"layout/route_overlay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RouteOverlayBinding(bindingComponent, view);
    }
}
