/*
 * Binds a menu row to a MenuItem, showing its label from a string resource and tagging the row's
 * root with the item. setItem stores the item, sets bit 0x1 in mDirtyFlags and requests a rebind.
 * executeBindings then consumes the mask under the lock and updates both views when the item bit
 * or the full-rebind bit 0x2 is set. The static inflate and bind helpers create instances and
 * reject views that lack this layout's root tag.
 */
package pl.rentera.silesiamarathon.databinding;

import android.view.View;

import pl.rentera.silesiamarathon.BR;

public class ItemMenuBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null map means every bound view is found through its binding tag, none by id alone.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private pl.rentera.silesiamarathon.MenuItem mItem;

    // 0x1 item, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ItemMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two tagged views: slot 0 is the root and slot 1 the label.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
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
                // The full-rebind bit 0x2 falls inside the 0x3 mask, so it updates both views like
                // a new item does.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means setItem or invalidateAll ran since the last executeBindings
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a value that is not a MenuItem fails the cast with a
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((pl.rentera.silesiamarathon.MenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(pl.rentera.silesiamarathon.MenuItem Item) {
        // The item is written outside the lock and only the dirty bit inside it, so the view
        // update scheduled by requestRebind binds whatever item is current when it runs.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public pl.rentera.silesiamarathon.MenuItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask together under the lock keeps a setItem that arrives
            // during the update from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int labelResId = 0;
        pl.rentera.silesiamarathon.MenuItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // The label is a string resource id, not text, and is passed to setText(int),
                // which looks it up in the view's resources.
                labelResId = item.getLabelResId();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The root tag holds the MenuItem object, so code reading the tag gets the item back.
            this.mboundView0.setTag(item);
            this.mboundView1.setText(labelResId);
        }
    }
    public static pl.rentera.silesiamarathon.databinding.ItemMenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // This overload uses the default binding component; those without a parent inflate
        // item_menu unattached and call bind.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static pl.rentera.silesiamarathon.databinding.ItemMenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<pl.rentera.silesiamarathon.databinding.ItemMenuBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.item_menu, root, attachToRoot, bindingComponent);
    }
    public static pl.rentera.silesiamarathon.databinding.ItemMenuBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static pl.rentera.silesiamarathon.databinding.ItemMenuBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.item_menu, null, false), bindingComponent);
    }
    public static pl.rentera.silesiamarathon.databinding.ItemMenuBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static pl.rentera.silesiamarathon.databinding.ItemMenuBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without the item_menu root tag is rejected with a RuntimeException before any
        // casts run.
        if (!"layout/item_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new pl.rentera.silesiamarathon.databinding.ItemMenuBinding(bindingComponent, view);
    }

}
