/*
 * Shows one row of item_spinner_dropdown: a String value in a TextView and a boolean isLast that
 * controls a divider View. Each setter stores its argument, ORs a bit into mDirtyFlags under the
 * lock and schedules a rebind. executeBindings takes and clears the flags, then updates only the
 * views whose bits are set: the divider through BindingHelper.hideIf and the text through
 * TextViewBindingAdapter.setText. The inflate overloads all end in bind and its marker-tag check.
 */
package pl.rentera.silesiamarathon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.rentera.silesiamarathon.BR;

/**
 * Binds item_spinner_dropdown: one dropdown row showing the value, with a divider below it that
 * is hidden on the last row.
 */
public class ItemSpinnerDropdownBinding extends ViewDataBinding {

    /**
     * Both are null because nothing is included and every view here is reached through binding
     * expressions, not by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.view.View mboundView2;
    // variables
    private boolean mIsLast;
    private String mValue;

    /**
     * Bit 0x1 isLast, 0x2 value, 0x4 full rebind; -1 forces the first pass to bind everything.
     */
    private long mDirtyFlags = -1L;

    public ItemSpinnerDropdownBinding(DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        // Three slots: the root LinearLayout at 0, the value TextView at 1 and the divider at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The casts must match the layout's view types at slots 0 to 2, or construction throws
        // ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes each view's marker after mapping, so bind fails if it is
        // called on this root again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Needed because mIsLast defaults to false and mValue to null: the first pass hands those
        // defaults to hideIf and setText unless the setters ran first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed; 0x4 falls within both 0x5 and 0x6, so both views still
                // update.
                mDirtyFlags = 0x4L;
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
        // 7 isLast, 24 value; others return false. A null isLast fails on unboxing.
        if (BR.isLast == variableId) {
            setIsLast((Boolean) variable);
        }
        else if (BR.value == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Takes a primitive, so the Boolean cast in setVariable is unboxed before this call.
     */
    public void setIsLast(boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            // Only this bit is added; a pending value bit stays set for the same pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLast);
        super.requestRebind();
    }
    public boolean getIsLast() {
        return mIsLast;
    }
    public void setValue(String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }
    public String getValue() {
        return mValue;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset together under the lock, so setters that run during the pass queue a
            // new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLast = mIsLast;
        java.lang.String value = mValue;

        // 0x5 is isLast or full rebind: the last row has no divider below it.
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: after only setIsLast(true) the flags are 0x1; 0x1 & 0x5 = 1 updates the
            // divider, while 0x1 & 0x6 = 0 leaves the text untouched.
            pl.rentera.silesiamarathon.BindingHelper.hideIf(this.mboundView2, isLast);
        }
        // 0x6 is value or full rebind.
        if ((dirtyFlags & 0x6L) != 0) {

            // setValue alone gives 0x2, which passes this mask but not 0x5, so the divider is not
            // touched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, value);
        }
    }
    /* flag mapping
        flag 0 (0x1L): isLast
        flag 1 (0x2L): value
        flag 2 (0x4L): null
    flag mapping end*/
    public static ItemSpinnerDropdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpinnerDropdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSpinnerDropdownBinding)DataBindingUtil.<ItemSpinnerDropdownBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.item_spinner_dropdown, root, attachToRoot, bindingComponent);
    }
    public static ItemSpinnerDropdownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpinnerDropdownBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.item_spinner_dropdown, null, false), bindingComponent);
    }
    public static ItemSpinnerDropdownBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpinnerDropdownBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any root without the item_spinner_dropdown marker and names the tag it found.
        if (!"layout/item_spinner_dropdown_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpinnerDropdownBinding(bindingComponent, view);
    }
}
