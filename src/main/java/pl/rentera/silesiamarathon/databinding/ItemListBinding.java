/*
 * Binds a list row to a ListItem, showing its image, title and subtitle and tagging the row's root
 * with the item itself. setItem stores the item, sets bit 0x1 in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the mask under the lock and, when either the item bit
 * or the full-rebind bit 0x2 is set, reads the three strings and pushes them into the views. The
 * wrapper view is located by id rather than by a binding, and the static inflate and bind helpers
 * build instances only for views whose root tag matches this layout.
 */
package pl.rentera.silesiamarathon.databinding;

import android.view.View;

import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.R;

public class ItemListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // wrapper has an id but no binding expression, so it is registered here to be found by id
        // and placed in slot 4 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wrapper, 4);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView3;
    public final android.widget.TextView title;
    public final pl.rentera.jandroid.view.AspectRatioView wrapper;
    private pl.rentera.silesiamarathon.model.ListItem mItem;

    // 0x1 item, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ItemListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 to 3 are tagged views and 4 is the id-only wrapper.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        // wrapper's tag is not cleared, since it was found through sViewsWithIds rather than
        // through a binding tag.
        this.wrapper = (pl.rentera.jandroid.view.AspectRatioView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit is 0x2, and the 0x3 mask in executeBindings catches it
                // together with the item bit.
                mDirtyFlags = 2L;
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
        boolean variableSet = true;
        // Only item is accepted; anything else returns false and leaves the row unchanged.
        if (BR.item == variableId) {
            setItem((pl.rentera.silesiamarathon.model.ListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(pl.rentera.silesiamarathon.model.ListItem Item) {
        // A null item is accepted; executeBindings then binds null image, title and subtitle.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public pl.rentera.silesiamarathon.model.ListItem getItem() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.rentera.silesiamarathon.model.ListItem item = mItem;
        java.lang.String subtitle = null;
        java.lang.String title = null;
        java.lang.String image = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the three strings stay null and are still bound, so a reused row
            // loses its old content instead of keeping it.
            if (item != null) {
                subtitle = item.getSubtitle();
                title = item.getTitle();
                image = item.getImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The root tag holds the ListItem object itself, so code that reads the tag back gets
            // the item, not an index.
            this.mboundView0.setTag(item);
            // The image is handed to BindingHelper.setImageUrl as the raw string, which may be
            // null.
            pl.rentera.silesiamarathon.BindingHelper.setImageUrl(this.mboundView1, image);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }
    public static pl.rentera.silesiamarathon.databinding.ItemListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // This overload uses the default binding component and, like the others, ends in a binding
        // tied to item_list.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static pl.rentera.silesiamarathon.databinding.ItemListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<pl.rentera.silesiamarathon.databinding.ItemListBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.item_list, root, attachToRoot, bindingComponent);
    }
    public static pl.rentera.silesiamarathon.databinding.ItemListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static pl.rentera.silesiamarathon.databinding.ItemListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root,
        // unattached.
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.item_list, null, false), bindingComponent);
    }
    public static pl.rentera.silesiamarathon.databinding.ItemListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static pl.rentera.silesiamarathon.databinding.ItemListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without the item_list root tag is rejected with a RuntimeException before any
        // casts run.
        if (!"layout/item_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new pl.rentera.silesiamarathon.databinding.ItemListBinding(bindingComponent, view);
    }

}
