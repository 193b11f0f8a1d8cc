/*
 * Binds a dashboard tile to a MenuItem, showing an icon and a label taken from the item's resource
 * ids. setItem marks the item dirty and requests a rebind. executeBindings reads both ids and
 * applies them to the image and text views. It also hands the item to BindingHelper.setTag
 * together with the root layout. Static inflate and bind methods create an instance from the
 * item_desktop layout after checking the root tag.
 */
package pl.rentera.silesiamarathon.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.BindingHelper;
import pl.rentera.silesiamarathon.MenuItem;

public class ItemDesktopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mRootLayout;
    private final ImageView mIconView;
    private final TextView mLabelView;
    // variables
    private MenuItem mItem;

    /**
     * Dirty bits: 0x1 means the item changed and 0x2 means rebind everything. The constructor
     * replaces the initial all-ones value through invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemDesktopBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Collects 3 views: slot 0 is the root layout, slot 1 the icon and slot 2 the label.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIconView = (android.widget.ImageView) bindings[1];
        this.mIconView.setTag(null);
        this.mLabelView = (android.widget.TextView) bindings[2];
        this.mLabelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 mask below, which refreshes the tag, icon and label.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 12 is handled; its value must be a MenuItem, and other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 12:
                setItem((MenuItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(MenuItem Item) {
        this.mItem = Item;
        // Locked because executeBindings snapshots and clears the same field.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public MenuItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen as one step, so an item set during this pass stays pending.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.rentera.silesiamarathon.MenuItem item = mItem;
        int itemLabelResId = 0;
        int itemIconResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item, both resource ids stay 0 and the root still gets null passed to
            // BindingHelper.setTag.
            if (item != null) {
                // read item.labelResId
                itemLabelResId = item.getLabelResId();
                // read item.iconResId
                itemIconResId = item.getIconResId();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are updated together, since one item bit covers them.
            BindingHelper.setTag(this.mRootLayout, item);
            this.mIconView.setImageResource(itemIconResId);
            this.mLabelView.setText(itemLabelResId);
        }
    }

    /* Static methods */
    /* inflate */
    public static ItemDesktopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDesktopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemDesktopBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.item_desktop, root, attachToRoot, bindingComponent);
    }

    public static ItemDesktopBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDesktopBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then uses bind so the tag check applies.
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.item_desktop, null, false), bindingComponent);
    }

    public static ItemDesktopBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemDesktopBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root view whose tag was not written for the item_desktop layout.
        if (!"layout/item_desktop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDesktopBinding(bindingComponent, view);
    }
}
