/*
 * Turns two Strings, label and value, into the text of the single TextView in item_spinner. Each
 * setter stores its argument, sets its bit in mDirtyFlags under the object's lock and schedules a
 * rebind. executeBindings then takes and clears the flags, formats label and value into the
 * R.string.label resource and passes the result to BindingHelper.setHtml. The inflate overloads
 * create the view and end in bind, which accepts only a root carrying this layout's marker tag.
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
 * Binds item_spinner, the closed spinner view: one TextView showing the label and the selected
 * value through R.string.label.
 */
public class ItemSpinnerBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts; sViewsWithIds is null because no view is
     * reached by id alone, so mapBindings fills only the tagged root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView mboundView0;
    // variables
    private String mLabel;
    private String mValue;

    /**
     * Bit 0x1 label, 0x2 value, 0x4 full rebind; -1 forces the first pass to bind everything.
     */
    private long mDirtyFlags = -1L;

    public ItemSpinnerBinding(DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        // One slot: the root TextView shows "label: value".
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the layout marker tag once mapBindings has read it, so the same root no longer
        // passes the check in bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings builds the text even if neither
        // setLabel nor setValue is ever called; both strings are then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so any pending label or value bit is dropped;
                // nothing is lost because 0x4 alone already passes the 0x7 mask.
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
        // 13 label, 24 value; others return false.
        if (BR.label == variableId) {
            // A non-String object under this id throws ClassCastException; null is accepted and
            // binds as a null label.
            setLabel((String) variable);
        }
        else if (BR.value == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // OR-ed in under the lock so that a pending value or full-rebind bit survives when
            // both setters run before the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    public String getLabel() {
        return mLabel;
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
        // The constructor registers zero observable local fields, so no field change can arrive
        // and none is ever reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared in one locked step, so a setter that runs after this point sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.lang.String value = mValue;
        java.lang.String labelText = null;

        // 0x7 covers label, value and full rebind; both feed the one text.
        if ((dirtyFlags & 0x7L) != 0) {
            // read @string/label(label, value)
            labelText = getRoot().getResources().getString(pl.rentera.silesiamarathon.R.string.label, label, value);
        }
        // Uses the same mask as the branch above, so labelText always holds the formatted string
        // whenever this branch runs. Example: after only setValue("5 km") the flags are 0x2, 0x2 &
        // 0x7 = 2, and the text is rebuilt with the current label as well.
        if ((dirtyFlags & 0x7L) != 0) {

            pl.rentera.silesiamarathon.BindingHelper.setHtml(this.mboundView0, labelText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): value
        flag 2 (0x4L): null
    flag mapping end*/
    public static ItemSpinnerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpinnerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSpinnerBinding)DataBindingUtil.<ItemSpinnerBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.item_spinner, root, attachToRoot, bindingComponent);
    }
    public static ItemSpinnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpinnerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.item_spinner, null, false), bindingComponent);
    }
    public static ItemSpinnerBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpinnerBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_spinner carries this marker; any other tag, including
        // null, throws with the tag it found.
        if (!"layout/item_spinner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpinnerBinding(bindingComponent, view);
    }
}
