package pl.rentera.silesiamarathon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.rentera.silesiamarathon.BR;

/**
 * Binds marker: a map marker view with the label text above a small runner icon. Callers draw
 * it to a Bitmap, so they run executePendingBindings() before measuring it.
 */
public class MarkerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private String mLabel;

    /**
     * Bit 0x1 label, 0x2 full rebind; -1 forces the first pass to bind everything.
     */
    private long mDirtyFlags = -1L;

    public MarkerBinding(DataBindingComponent bindingComponent, View root){
        // No observable fields, so the label changes only through setLabel or invalidateAll.
        super(bindingComponent, root, 0);
        // Two slots: the root LinearLayout at 0 and the label TextView at 1. The runner icon below
        // the label is not bound.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Both tags are cleared after mapping, so bind() on an already bound root throws.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites a pending label bit; the 0x3 mask covers both bits, so nothing
                // is skipped.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 13 is label. Any other id returns false.
        if (BR.label == variableId) {
            // A non-String throws ClassCastException; null is allowed and leaves the label empty.
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        // Deferred: a bitmap drawn right after setLabel shows the previous label unless pending
        // bindings are run first.
        super.requestRebind();
    }
    public String getLabel() {
        return mLabel;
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
            // Cleared under the lock, so a setLabel during binding schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;

        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, label);
        }
    }
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): null
    flag mapping end*/
    public static MarkerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MarkerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MarkerBinding)DataBindingUtil.<MarkerBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.marker, root, attachToRoot, bindingComponent);
    }
    public static MarkerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MarkerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.marker, null, false), bindingComponent);
    }
    public static MarkerBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MarkerBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/marker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MarkerBinding(bindingComponent, view);
    }
}
