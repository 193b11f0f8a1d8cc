/*
 * Shows a single String, the group header, as the text of the one TextView in item_sponsor_group.
 * setItem stores the String, sets bit 0x1 and schedules a rebind. executeBindings then takes and
 * clears the flags and, when either bit is set, passes the String to
 * TextViewBindingAdapter.setText. The inflate overloads end in bind, which first checks the root's
 * marker tag.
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
 * Binds item_sponsor_group: a header row showing the sponsor category, given as a String item.
 */
public class ItemSponsorGroupBinding extends ViewDataBinding {

    /**
     * Both are null because nothing is included and no view is reached by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView mboundView0;
    // variables
    private String mItem;

    /**
     * Bit 0x1 is item and 0x2 is full rebind; -1 makes the first pass match the 0x3 mask.
     */
    private long mDirtyFlags = -1L;

    public ItemSponsorGroupBinding(DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        // One slot: the root TextView shows the category header.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the marker tag that mapBindings has read, so bind no longer accepts this root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; it lies inside 0x3, so the header text is set on
                // the first pass even with no item.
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
        // Only item is accepted; the position the adapter also sets returns false.
        if (BR.item == variableId) {
            // A non-String object under the item id throws ClassCastException; null is accepted
            // and reaches setText as null.
            setItem((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(String Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ed in under the lock, so a pending full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public String getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared together, so a setItem call during the pass schedules a new one
            // instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String item = mItem;

        // Every bit this class sets lies within 0x3, so any pass that finds pending flags updates
        // the text.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    public static ItemSponsorGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSponsorGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSponsorGroupBinding)DataBindingUtil.<ItemSponsorGroupBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.item_sponsor_group, root, attachToRoot, bindingComponent);
    }
    public static ItemSponsorGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSponsorGroupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.item_sponsor_group, null, false), bindingComponent);
    }
    public static ItemSponsorGroupBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSponsorGroupBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws for any root without the item_sponsor_group marker and names the tag it found.
        if (!"layout/item_sponsor_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSponsorGroupBinding(bindingComponent, view);
    }
}
