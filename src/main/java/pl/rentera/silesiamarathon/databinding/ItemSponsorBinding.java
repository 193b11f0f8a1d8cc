/*
 * Shows a Sponsor's name in item_sponsor and hides the name when it is null or empty. The logo
 * ImageView is not filled here and is reached through the public logo field. setItem stores the
 * Sponsor, sets bit 0x1 and schedules a rebind; executeBindings clears the flags, reads item.name
 * and calls setText and BindingHelper.hideIf on the same TextView. The inflate overloads end in
 * bind, which checks the root's marker tag.
 */
package pl.rentera.silesiamarathon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.model.Sponsor;

/**
 * Binds item_sponsor: the sponsor's name under its logo. The logo ImageView is exposed by id
 * and loaded by the adapter.
 */
public class ItemSponsorBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The logo has an id but no binding expression (the adapter loads it), so it takes slot 2
     * after the tagged views in slots 0 and 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(pl.rentera.silesiamarathon.R.id.logo, 2);
    }
    // views
    public final android.widget.ImageView logo;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private Sponsor mItem;

    /**
     * Bit 0x1 is item and 0x2 is full rebind; starting at -1 makes every mask match on the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ItemSponsorBinding(DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        // Three slots, because the two tagged views take 0 and 1 and sViewsWithIds puts the logo
        // at 2; the count must cover the highest slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The logo's tag is left alone; only the tagged views at 0 and 1 have their markers
        // cleared.
        this.logo = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so a full rebind redraws the name even before
                // setItem has run.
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
            // Anything that is not a Sponsor throws ClassCastException here; null is accepted.
            setItem((Sponsor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(Sponsor Item) {
        this.mItem = Item;
        synchronized(this) {
            // This is the only variable bit, so every setItem call redraws the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public Sponsor getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the Sponsor's fields are not watched; a changed
        // item.name shows only after another setItem or invalidateAll triggers a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset together under the lock, so a setItem call during the pass schedules
            // a fresh one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Sponsor item = mItem;
        java.lang.String itemName = null;
        boolean itemNameEmpty = false;

        // 0x3 is item or full rebind, which together cover every bit this class sets.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the name null, which hides the name text.
            if (item != null) {
                // read item.name
                itemName = item.name;
            }
            // read TextUtils.isEmpty(item.name)
            itemNameEmpty = android.text.TextUtils.isEmpty(itemName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a Sponsor with name "" gives itemName "" and itemNameEmpty true, so the
            // text becomes empty and hideIf receives true; a name "Gold" gives false.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            pl.rentera.silesiamarathon.BindingHelper.hideIf(this.mboundView1, itemNameEmpty);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    public static ItemSponsorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSponsorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSponsorBinding)DataBindingUtil.<ItemSponsorBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.item_sponsor, root, attachToRoot, bindingComponent);
    }
    public static ItemSponsorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSponsorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.item_sponsor, null, false), bindingComponent);
    }
    public static ItemSponsorBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSponsorBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_sponsor carries this marker; any other root throws with
        // the tag it found.
        if (!"layout/item_sponsor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSponsorBinding(bindingComponent, view);
    }
}
