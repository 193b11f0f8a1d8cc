/*
 * Binds a single Score to a row with a place, a full name and a score text. setItem stores the
 * score, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the bits under the object's lock. Because there is only one variable, any change rewrites all
 * four views at once. The root view keeps the item as its tag. The static inflate and bind methods
 * create instances through the constructor, which marks a full first binding.
 */
package pl.rentera.silesiamarathon.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.model.Score;

public class ItemScoreBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    public final android.widget.TextView position;
    // variables
    private Score mItem;
    /**
     * Bit 0x1 marks item and 0x2 marks a full rebind. The initial -1 keeps all bits set until
     * invalidateAll writes 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemScoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Maps the root and three text views by their layout tags. Index 1 is the view named
        // position. The tags are cleared afterwards.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.position = (android.widget.TextView) bindings[1];
        this.position.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is enough on its own, because executeBindings tests only the mask 0x3.
                mDirtyFlags = 0x2L;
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
     * Only the item id is accepted. Any other id returns false and leaves the row as it was.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((pl.rentera.silesiamarathon.model.Score) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(Score Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public Score getItem() {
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
            // Reading and zeroing the flags in one locked step keeps a concurrent setItem from
            // being lost, since its bit triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemFirstNameSpaceLastName = null;
        pl.rentera.silesiamarathon.model.Score item = mItem;
        java.lang.String positionPlace = null;
        java.lang.String mitemLastName = null;
        java.lang.String mitemScore = null;
        java.lang.String mitemFirstName = null;

        // Item and full-rebind share mask 0x3, so any dirty state reads every field again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.place
                positionPlace = item.place;
                // read item.lastName
                mitemLastName = item.lastName;
                // read item.score
                mitemScore = item.score;
                // read item.firstName
                mitemFirstName = item.firstName;
            }
                // read (item.firstName) + (" ")
                java.lang.String itemFirstNameSpace = (mitemFirstName) + (" ");

                // read ((item.firstName) + (" ")) + (item.lastName)
                itemFirstNameSpaceLastName = (itemFirstNameSpace) + (mitemLastName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setTag(item);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemFirstNameSpaceLastName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mitemScore);
            // The view named position shows the item's place string, not an index in any list.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.position, positionPlace);
        }
    }

    public static ItemScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemScoreBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.item_score, root, attachToRoot, bindingComponent);
    }
    public static ItemScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemScoreBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent. The resulting root is validated by bind's tag check.
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.item_score, null, false), bindingComponent);
    }
    public static ItemScoreBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemScoreBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's marker tag. A root already bound has its tag
        // cleared or set to the item and fails here.
        if (!"layout/item_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemScoreBinding(bindingComponent, view);
    }
}
