/*
 * Binds one ListItem to a layout holding a scroll view, an image view and a web view. setItem
 * stores the item, sets bit 0x1 in mDirtyFlags and schedules a rebind; invalidateAll sets bit 0x2
 * to refresh everything. executeBindings then reads the item's image and content strings and
 * passes them to BindingHelper for the image view and the web view. The static inflate and bind
 * methods all end in the constructor, which queues the first pass itself.
 */
package pl.rentera.silesiamarathon.databinding;

import android.view.View;

import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.BindingHelper;
import pl.rentera.silesiamarathon.model.ListItem;

public class ActivityListItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.webkit.WebView webView;
    private final android.widget.ImageView imageView;
    private final android.widget.ScrollView scrollView;
    // variables
    private ListItem mItem;
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of having its bit erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        pl.rentera.silesiamarathon.model.ListItem item = mItem;
        java.lang.String itemGetImageItem = null;
        java.lang.String itemGetContentItem = null;
    
        // 0x3 covers both bits, so a new item or a full invalidation refreshes both views; with a
        // null item both strings stay null, and null is what BindingHelper receives.
        if ((dirtyFlags & 0x3L) != 0) {
        

            if ((dirtyFlags & 0x3L) != 0) {

                    if (item != null) {
                        // read item.image
                        itemGetImageItem = item.getImage();
                        // read item.content
                        itemGetContentItem = item.getContent();
                    }
        }
            if ((dirtyFlags & 0x3L) != 0) {

                BindingHelper.setImageUrl(this.imageView, itemGetImageItem);
                BindingHelper.setData(this.webView, itemGetContentItem);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root scroll view, 1 the image view and 2 the web view; a different
        // view type at any slot makes its cast throw ClassCastException.
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.webView = (android.webkit.WebView) bindings[2];
        this.webView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the full-rebind bit, so the views are filled
        // on the first pass even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes the
                // 0x3 mask, so the item is still read.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            
            // Id 12 is the only variable accepted; any other id returns false, and a non-ListItem
            // value throws ClassCastException.
            case 12 :
                setItem((pl.rentera.silesiamarathon.model.ListItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    
    /**
     * The views change only on the next executeBindings pass, not within this call.
     */
    public void setItem(pl.rentera.silesiamarathon.model.ListItem Item) {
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

    public static ActivityListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityListItemBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.activity_list_item, root, attachToRoot, bindingComponent);
    }
    public static ActivityListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.activity_list_item, null, false), bindingComponent);
    }
    public static ActivityListItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string before the constructor
        // maps its children.
        if (!"layout/activity_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
