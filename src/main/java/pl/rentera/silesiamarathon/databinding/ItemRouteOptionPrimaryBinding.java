/*
 * Binds one RouteOption and a selected flag to a row made of a LinearLayout root and a CheckBox.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object's lock, then updates only the views whose
 * inputs changed. The checkbox shows the item's label resource and a checked state from
 * isSelected, and the root keeps the item as its tag. Instances come from the static inflate and
 * bind methods, which go through the constructor, so every view starts out marked for binding.
 */
package pl.rentera.silesiamarathon.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.RouteOption;

public class ItemRouteOptionPrimaryBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.CheckBox checkbox;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private RouteOption mItem;
    private boolean mIsSelected;
    /**
     * Bit 0x1 marks item, 0x2 marks isSelected and 0x4 marks a full rebind. The initial -1 keeps
     * every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemRouteOptionPrimaryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Finds the two views by their layout tags, then clears those tags. The root's tag later
        // holds the bound item.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.checkbox = (android.widget.CheckBox) bindings[1];
        this.checkbox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any single-variable bits, which is enough because 0x4
                // alone matches every mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare. A null value for isSelected fails when
     * it is unboxed.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((pl.rentera.silesiamarathon.RouteOption) variable);
        }
        else if (BR.isSelected == variableId) {
            setIsSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(RouteOption Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public RouteOption getItem() {
        return mItem;
    }
    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    public boolean getIsSelected() {
        return mIsSelected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.rentera.silesiamarathon.RouteOption item = mItem;
        int itemLabelResId = 0;
        boolean isSelected = mIsSelected;

        // Mask 0x5 means item or full rebind. After only setIsSelected (flags 0x2), 0x2 & 0x5 is
        // 0, so the label and tag stay untouched, while 0x2 & 0x6 still updates the check.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.labelResId
                    itemLabelResId = item.getLabelResId();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, isSelected);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.checkbox.setText(itemLabelResId);
            this.mboundView0.setTag(item);
        }
    }

    public static ItemRouteOptionPrimaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRouteOptionPrimaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemRouteOptionPrimaryBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.item_route_option_primary, root, attachToRoot, bindingComponent);
    }
    public static ItemRouteOptionPrimaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRouteOptionPrimaryBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must attach the root itself. The view still
        // passes through bind's tag check.
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.item_route_option_primary, null, false), bindingComponent);
    }
    public static ItemRouteOptionPrimaryBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRouteOptionPrimaryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view that was already bound fails here, because the constructor cleared its tag and
        // executeBindings replaces it with the item.
        if (!"layout/item_route_option_primary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRouteOptionPrimaryBinding(bindingComponent, view);
    }
}
