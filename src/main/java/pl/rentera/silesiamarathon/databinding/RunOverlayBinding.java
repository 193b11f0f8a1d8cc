/*
 * Binds a single running flag to the overlay's button, whose text switches between the stop and
 * start strings. Setters and invalidateAll record pending work as bits in mDirtyFlags under the
 * object's lock, then request a rebind. executeBindings later takes and clears those bits and
 * updates the button only when bit 0x1 or 0x2 is set. The multiplier, seekBar and icon views are
 * only looked up and exposed for callers to drive directly. Instances come from the static inflate
 * and bind methods, which require the run_overlay root tag.
 */
package pl.rentera.silesiamarathon.databinding;

import android.view.View;

import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.R;

public class RunOverlayBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression are listed with their slot in the
        // bindings array, so mapBindings places the multiplier, seekBar and icon at indices 2 to
        // 4.
        sViewsWithIds.put(R.id.multiplier, 2);
        sViewsWithIds.put(R.id.seekBar, 3);
        sViewsWithIds.put(R.id.icon, 4);
    }
    // views
    public final android.widget.Button button;
    public final pl.rentera.jandroid.view.AspectRatioView icon;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView multiplier;
    public final android.widget.SeekBar seekBar;
    // variables
    private boolean mIsRunning;
    // runtime flags
    private long mDirtyFlags = -1;

    public RunOverlayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: index 0 is the root layout, 1 the button, and 2 to 4 the views listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.button = (android.widget.Button) bindings[1];
        this.button.setTag(null);
        this.icon = (pl.rentera.jandroid.view.AspectRatioView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.multiplier = (android.widget.TextView) bindings[2];
        this.seekBar = (android.widget.SeekBar) bindings[3];
        setRootTag(root);
        // Forces a first pass, so the button text is set from mIsRunning's default of false, which
        // selects the start string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x2 alone is enough because every check in
                // executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 9 is the running flag, and a null value fails when the Boolean is
            // unboxed. Any other id returns false, so the caller knows the variable was not taken.
            case 9 :
                setIsRunning((Boolean) variable);
                return true;
        }
        return false;
    }

    public void setIsRunning(boolean IsRunning) {
        this.mIsRunning = IsRunning;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isRunning);
        super.requestRebind();
    }
    public boolean getIsRunning() {
        return mIsRunning;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setIsRunning that arrives after this
            // point sets its bit again and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonAndroidStringStopButtonAndroidStringStart = null;
        boolean isRunning = mIsRunning;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if(isRunning) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: setIsRunning(true) leaves the flags at 0x1, and 0x1 & 0x3 is non-zero,
                // so the button text becomes the stop string. A later setIsRunning(false) switches
                // it back to start.
                if(isRunning) {

                        buttonAndroidStringStopButtonAndroidStringStart = getRoot().getResources().getString(R.string.stop);
                }
                else {

                        buttonAndroidStringStopButtonAndroidStringStart = getRoot().getResources().getString(R.string.start);
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.button, buttonAndroidStringStopButtonAndroidStringStart);
        }
    }

    public static RunOverlayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RunOverlayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RunOverlayBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.run_overlay, root, attachToRoot, bindingComponent);
    }
    public static RunOverlayBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RunOverlayBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.run_overlay, null, false), bindingComponent);
    }
    public static RunOverlayBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RunOverlayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the run_overlay layout tag. Any other view, including one with
        // no tag, throws a RuntimeException before a binding is built.
        if (!"layout/run_overlay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RunOverlayBinding(bindingComponent, view);
    }
}
