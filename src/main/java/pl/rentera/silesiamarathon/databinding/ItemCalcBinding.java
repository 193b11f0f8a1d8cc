/*
 * Binds a calculator list row to a CalcItem, showing its label and time in two text views. setItem
 * stores the item, marks it dirty and requests a rebind. executeBindings then reads both strings
 * and writes them through the standard TextView binding adapter. The static inflate and bind
 * methods build an instance from the item_calc layout and check the root tag.
 */
package pl.rentera.silesiamarathon.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.CalcItem;

public class ItemCalcBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mRootLayout;
    private final TextView mLabelView;
    private final TextView mTimeView;
    // variables
    private CalcItem mItem;

    /**
     * Dirty bits: 0x1 means the item changed and 0x2 means rebind everything. The initial all-ones
     * value is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemCalcBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Collects 3 views: slot 0 is the root, slot 1 the label and slot 2 the time.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLabelView = (android.widget.TextView) bindings[1];
        this.mLabelView.setTag(null);
        this.mTimeView = (android.widget.TextView) bindings[2];
        this.mTimeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 mask in executeBindings, so it forces both text views to
            // refresh.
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
     * Only id 12, which must be a CalcItem, is accepted; every other id returns false without
     * changing state.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 12:
                setItem((CalcItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(CalcItem Item) {
        this.mItem = Item;
        // Locked because executeBindings reads and clears this field from its own pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public CalcItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is cleared under the lock, so a setItem that arrives mid-pass is kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringValue = null;
        pl.rentera.silesiamarathon.CalcItem item = mItem;
        String timeValue = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item, both values stay null and both text views receive null.
            if (item != null) {
                // read item.label
                stringValue = item.getLabel();
                // read item.time
                timeValue = item.getTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are always written together, because a single item bit drives them.
            TextViewBindingAdapter.setText(this.mLabelView, stringValue);
            TextViewBindingAdapter.setText(this.mTimeView, timeValue);
        }
    }

    /* Static methods */
    /* inflate */
    public static ItemCalcBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemCalcBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemCalcBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.item_calc, root, attachToRoot, bindingComponent);
    }

    public static ItemCalcBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemCalcBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes through bind so the tag check runs.
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.item_calc, null, false), bindingComponent);
    }

    public static ItemCalcBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemCalcBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries the tag written for the item_calc layout.
        if (!"layout/item_calc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCalcBinding(bindingComponent, view);
    }
}
