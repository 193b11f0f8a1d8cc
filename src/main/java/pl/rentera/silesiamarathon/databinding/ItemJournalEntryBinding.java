/*
 * Binds one journal row to three values, an item string, a zero-based position and a selection
 * flag, and keeps the row's views in step with them. Each setter stores its value, sets its own
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears that mask under
 * the object's lock and updates only the views whose bits are set. The position becomes the number
 * text and an Integer tag on the root and on the remove icon, while the selection flag sets the
 * row background and whether the remove icon shows. Instances come from the static inflate and
 * bind helpers, which insist on this layout's root tag.
 */
package pl.rentera.silesiamarathon.databinding;

import android.view.View;

import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.R;

public class ItemJournalEntryBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no included layouts and no id-only views, mapBindings finds every bound view through
     * its binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    public final android.widget.TextView position;
    private final android.widget.TextView mboundView3;
    public final android.widget.ImageView remove;
    private String mItem;
    private int mPosition;
    private boolean mIsSelected;
    // 0x1 item, 0x2 position, 0x4 isSelected, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ItemJournalEntryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the five tagged views into an array by binding slot: slot 2 is the position
        // text and slot 4 the remove icon, which the public fields expose.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each binding tag after mapping frees the view tag for the Integer positions
        // that executeBindings later writes to the root and the remove icon.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.position = (android.widget.TextView) bindings[2];
        this.position.setTag(null);
        this.remove = (android.widget.ImageView) bindings[4];
        this.remove.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from the view later,
        // and invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only the full-rebind bit 0x8 is enough, because every check in
                // executeBindings has 0x8 in its mask (0xa, 0xc and 0x9).
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means a setter or invalidateAll ran since the last executeBindings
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
        // Returns false for any id not listed, so callers can tell the variable does not belong to
        // this layout; a null for isSelected or position fails on unboxing.
        if (BR.isSelected == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((String) variable);
        }
        else if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(String Item) {
        // The field is written outside the lock and only the dirty bit inside it, so
        // executeBindings binds whichever value is current when it runs; requestRebind schedules
        // the view update instead of doing it here.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public String getItem() {
        return mItem;
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 marks the position, which executeBindings tests through the 0xa mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public int getPosition() {
        return mPosition;
    }
    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // Bit 0x4 marks the selection, tested through 0xc, so the background and the remove
            // icon always change together.
            mDirtyFlags |= 0x4L;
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
        // Reading and clearing the mask in one locked step means a setter that runs during the
        // view updates sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String positionText = null;
        // The fields are copied to locals once, so one pass binds a single snapshot of item,
        // position and selection.
        java.lang.String item = mItem;
        int backgroundColor = 0;
        int removeVisibility = 0;
        int position = mPosition;
        boolean isSelected = mIsSelected;

        // Mask 0xa covers the position bit 0x2 and the full-rebind bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
                // positions are shown counting from one
                positionText = java.lang.String.valueOf(position + 1);
        }
        // Mask 0xc covers the selection bit 0x4 and the full-rebind bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
                if((dirtyFlags & 0xcL) != 0) {
                    if(isSelected) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    } else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // A selected row gets the divider colour and an unselected one a transparent
                // background, both resolved through the root view.
                backgroundColor = isSelected ? getColorFromResource(getRoot(), R.color.divider) : getColorFromResource(getRoot(), android.R.color.transparent);

                // GONE rather than INVISIBLE, so the remove icon takes no space in an unselected
                // row.
                removeVisibility = isSelected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The colour int is wrapped in a drawable because setBackground takes a drawable.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, android.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            this.remove.setVisibility(removeVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Both tags hold the raw zero-based position, not the displayed number: for position 4
            // the text reads 5 but the tags hold 4.
            this.mboundView0.setTag(java.lang.Integer.valueOf(position));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.position, positionText);
            this.remove.setTag(java.lang.Integer.valueOf(position));
        }
        // Mask 0x9 covers the item bit 0x1 and full rebind, and a null item is passed to setText
        // as is.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, item);
        }
    }
    /**
     * These overloads use the default binding component; those with a parent go through
     * DataBindingUtil, while the parentless ones inflate and then call bind themselves.
     */
    public static pl.rentera.silesiamarathon.databinding.ItemJournalEntryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static pl.rentera.silesiamarathon.databinding.ItemJournalEntryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<pl.rentera.silesiamarathon.databinding.ItemJournalEntryBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.item_journal_entry, root, attachToRoot, bindingComponent);
    }
    public static pl.rentera.silesiamarathon.databinding.ItemJournalEntryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static pl.rentera.silesiamarathon.databinding.ItemJournalEntryBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root,
        // unattached.
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.item_journal_entry, null, false), bindingComponent);
    }
    public static pl.rentera.silesiamarathon.databinding.ItemJournalEntryBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static pl.rentera.silesiamarathon.databinding.ItemJournalEntryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check makes bind fail with a RuntimeException on any view not inflated from
        // item_journal_entry, before the constructor casts its children.
        if (!"layout/item_journal_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new pl.rentera.silesiamarathon.databinding.ItemJournalEntryBinding(bindingComponent, view);
    }

}
