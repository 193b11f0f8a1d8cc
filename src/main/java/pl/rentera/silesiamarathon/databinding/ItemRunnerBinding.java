/*
 * Binds a Runner, its list position and a selected flag to a row with a position number, the
 * runner's name and an image. Setters store the value, set a bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the object's lock and updates each view
 * only when one of its inputs changed. The position is shown one-based, while the root view's tag
 * holds the zero-based position. The image is shown or hidden by isSelected. Instances come from
 * the static inflate and bind methods via the constructor, which queues a full first binding.
 */
package pl.rentera.silesiamarathon.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.model.Runner;

public class ItemRunnerBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageView mboundView3;
    public final android.widget.TextView position;
    // variables
    private boolean mIsSelected;
    private Runner mItem;
    private int mPosition;
    /**
     * Bit 0x1 marks item, 0x2 marks position, 0x4 marks isSelected and 0x8 marks a full rebind.
     * All bits are set (-1) until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemRunnerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Finds the four views by their layout tags. Index 1 is the position text and index 3 the
        // image. Each tag is cleared after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.position = (android.widget.TextView) bindings[1];
        this.position.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A lone 0x8 matches every mask tested in executeBindings (0xb, 0xc, 0xa, 0x9), so
                // all views refresh.
                mDirtyFlags = 0x8L;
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
     * Returns true only for isSelected, item or position. A null value for either primitive
     * variable fails when unboxed.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.isSelected == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((pl.rentera.silesiamarathon.model.Runner) variable);
        }
        else if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    public boolean getIsSelected() {
        return mIsSelected;
    }
    public void setItem(Runner Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public Runner getItem() {
        return mItem;
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public int getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock. A setter that runs mid-pass sets a new bit and
            // requests another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.rentera.silesiamarathon.model.Runner item = mItem;
        int mItemBoundViewTagPosition = 0;
        int isSelectedVisibility = 0;
        java.lang.String mitemFullName = null;
        java.lang.String positionPlusOne = null;
        int position = mPosition;
        boolean isSelected = mIsSelected;

        // Mask 0xb covers item, position or full rebind, so the position text and the name are
        // worked out together. Position 0 becomes the text "1". Integer.MAX_VALUE wraps to
        // "-2147483648".
        if ((dirtyFlags & 0xbL) != 0) {
                // read position + 1
                positionPlusOne = java.lang.String.valueOf((position) + (1));

            if (item != null) {
                // read item.fullName
                mitemFullName = item.fullName;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // read isSelected ? View.VISIBLE : View.INVISIBLE
                isSelectedVisibility = ((isSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The root's tag holds the zero-based position (0 for the first row), boxed as an
            // Integer, not the Runner.
            mItemBoundViewTagPosition = position;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setTag(mItemBoundViewTagPosition);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.position, positionPlusOne);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setVisibility(isSelectedVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // If item is null, mitemFullName stays null and the name text is set to null, which a
            // TextView shows as empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mitemFullName);
        }
    }

    public static ItemRunnerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRunnerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemRunnerBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.item_runner, root, attachToRoot, bindingComponent);
    }
    public static ItemRunnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRunnerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the root view through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.item_runner, null, false), bindingComponent);
    }
    public static ItemRunnerBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRunnerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal the layout's own marker. A view whose tag was cleared by an earlier
        // binding is rejected.
        if (!"layout/item_runner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRunnerBinding(bindingComponent, view);
    }
}
