/*
 * Binds one RouteOption and a selected flag to a row made of a LinearLayout root and a TextView
 * named checkbox. Here selection is drawn as a drawable on the text's right instead of a checked
 * state. Setters store a value, set a bit in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the object's lock and refreshes only the views whose inputs
 * changed. The label comes from the item's string resource id, and the root keeps the item as its
 * tag. The static inflate and bind methods build the instance through the constructor, which marks
 * everything for a first full binding.
 */
package pl.rentera.silesiamarathon.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.RouteOption;

public class ItemRouteOptionSecondaryBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView checkbox;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private RouteOption mItem;
    private boolean mIsSelected;
    /**
     * Bit 0x1 marks item, 0x2 marks isSelected and 0x4 marks a full rebind. The starting value -1
     * has every bit set until invalidateAll assigns 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemRouteOptionSecondaryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Locates the root and the text view by their layout tags and then clears those tags. The
        // root's tag is later set to the item.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.checkbox = (android.widget.TextView) bindings[1];
        this.checkbox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing it is enough, since 0x4 falls inside both masks
                // 0x5 and 0x6 used below.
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
     * Unknown ids return false and change nothing. Passing null for isSelected throws when the
     * value is unboxed.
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
            // The flags are read and zeroed in one locked step, so a change made while views are
            // updating sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.rentera.silesiamarathon.RouteOption item = mItem;
        android.graphics.drawable.Drawable checkboxRightDrawable = null;
        int itemLabelResId = 0;
        boolean isSelected = mIsSelected;

        // The label id is read only when item or a full rebind is dirty, and only if item is
        // non-null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.labelResId
                    itemLabelResId = item.getLabelResId();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if((dirtyFlags & 0x6L) != 0) {
                    if(isSelected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read isSelected ? @drawable/ic_done_grey_24dp : null
                checkboxRightDrawable = ((isSelected) ? (getDrawableFromResource(this.checkbox, pl.rentera.silesiamarathon.R.drawable.ic_done_grey_24dp)) : (null));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.checkbox, checkboxRightDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the overload that takes a string resource id, so itemLabelResId must name a
            // string resource.
            this.checkbox.setText(itemLabelResId);
            this.mboundView0.setTag(item);
        }
    }

    public static ItemRouteOptionSecondaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRouteOptionSecondaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemRouteOptionSecondaryBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.item_route_option_secondary, root, attachToRoot, bindingComponent);
    }
    public static ItemRouteOptionSecondaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRouteOptionSecondaryBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from a parent are not applied. The result goes
        // through bind's tag check.
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.item_route_option_secondary, null, false), bindingComponent);
    }
    public static ItemRouteOptionSecondaryBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRouteOptionSecondaryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views from other layouts. It also rejects a view that was already bound, since
        // its tag was cleared or replaced by the item.
        if (!"layout/item_route_option_secondary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRouteOptionSecondaryBinding(bindingComponent, view);
    }
}
