/*
 * Binds a list row for an active run to a Run item and a start-date string. It renders four text
 * views plus a visibility rule for the paid line. Each setter marks its own dirty bit and requests
 * a rebind. executeBindings turns the item's paid status and start number into labelled text built
 * from string resources. It only recomputes the parts whose bits are set, so a new item and a new
 * start date refresh independently.
 */
package pl.rentera.silesiamarathon.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.rentera.silesiamarathon.BindingHelper;
import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.model.Run;

public class ItemActiveRunBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mRootLayout;
    private final TextView mTitleView;
    private final TextView mStartNumberView;
    private final TextView mStartDateView;
    private final TextView mPaidView;
    // variables
    private Run mItem;
    private String mStartDate;

    /**
     * Dirty bits: 0x1 means the item changed, 0x2 means the start date changed, and 0x4 means
     * rebind everything. Bits from 0x8 upward are set only inside executeBindings on its local
     * copy.
     */
    private long mDirtyFlags = -1;

    public ItemActiveRunBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Collects 5 views: slot 0 is the root, then the title, start number, start date and paid
        // text views in slots 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mStartNumberView = (android.widget.TextView) bindings[2];
        this.mStartNumberView.setTag(null);
        this.mStartDateView = (android.widget.TextView) bindings[3];
        this.mStartDateView.setTag(null);
        this.mPaidView = (android.widget.TextView) bindings[4];
        this.mPaidView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the item mask 0x5 and the date mask 0x6, so a full rebind redraws
            // every view.
            mDirtyFlags = 0x4L;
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
     * Id 12 expects a Run and id 17 a String, and any other id returns false; a value of another
     * type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 12:
                setItem((Run) variable);
                break;
            case 17:
                setStartDate((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(Run Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public Run getItem() {
        return mItem;
    }

    public void setStartDate(String StartDate) {
        this.mStartDate = StartDate;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.startDate);
        super.requestRebind();
    }

    public String getStartDate() {
        return mStartDate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so setters running concurrently mark bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int paidVisibility = 0;
        int itemPaidStatus = 0;
        String startNumberText = null;
        boolean startNumberAbove0 = false;
        Run item = mItem;
        int itemStartNumber = 0;
        String startNumberString = null;
        String startDateText = null;
        String itemTitlepl = null;
        String startDate = mStartDate;
        String paidText = null;
        String titleText = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null item keeps the defaults (status 0, number 0, null title), which gives a
            // visible paid line answering no and a start number of "-".
            if (item != null) {
                itemPaidStatus = item.paidStatus;
                itemStartNumber = item.startNumber;
                itemTitlepl = item.titlepl;
            }

            boolean paidStatusNot3 = itemPaidStatus != 3;
            boolean paidStatusAbove1 = itemPaidStatus > 1;
            startNumberAbove0 = itemStartNumber > 0;
            // The title line formats label_reversed with the run label resource and the item's
            // titlepl.
            titleText = getRoot().getResources().getString(R.string.label_reversed, getRoot().getResources().getString(R.string.run), itemTitlepl);
            if ((dirtyFlags & 0x5L) != 0) {
                if (paidStatusNot3) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (paidStatusAbove1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (startNumberAbove0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // Only status 3 hides the paid line; the text below is still set even when the line is
            // hidden.
            paidVisibility = paidStatusNot3 ? View.VISIBLE : View.GONE;
            // Any status above 1 answers yes. Example: status 1 is visible with no, status 2 is
            // visible with yes, and status 3 is hidden with its text set to yes.
            String paidAnswer = paidStatusAbove1 ? getRoot().getResources().getString(R.string.yes) : getRoot().getResources().getString(R.string.no);
            paidText = getRoot().getResources().getString(R.string.label_reversed, getRoot().getResources().getString(R.string.paid), paidAnswer);
        }
        // Runs only for a date change or a full rebind; setting a new item leaves the date line
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            startDateText = getRoot().getResources().getString(R.string.label_reversed, getRoot().getResources().getString(R.string.start_date), startDate);
        }
        // 0x100 is set only for a positive start number
        if ((dirtyFlags & 0x100L) != 0) {
            startNumberString = String.valueOf(itemStartNumber);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: start number 154 shows "154", while 0 or a negative number shows "-",
            // because startNumberString stays null when bit 0x100 is unset.
            String startNumberValue = startNumberAbove0 ? startNumberString : "-";
            // Uses label_reversed_big, unlike the other lines, which use label_reversed.
            startNumberText = getRoot().getResources().getString(R.string.label_reversed_big, getRoot().getResources().getString(R.string.number), startNumberValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Every item-derived view is updated in one block, with visibility applied before the
            // paid text.
            BindingHelper.setTag(this.mRootLayout, item);
            BindingHelper.setHtml(this.mTitleView, titleText);
            BindingHelper.setHtml(this.mStartNumberView, startNumberText);
            this.mPaidView.setVisibility(paidVisibility);
            BindingHelper.setHtml(this.mPaidView, paidText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingHelper.setHtml(this.mStartDateView, startDateText);
        }
    }

    /* Static methods */
    /* inflate */
    public static ItemActiveRunBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemActiveRunBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemActiveRunBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.item_active_run, root, attachToRoot, bindingComponent);
    }

    public static ItemActiveRunBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemActiveRunBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.item_active_run, null, false), bindingComponent);
    }

    public static ItemActiveRunBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemActiveRunBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag was not written for the item_active_run layout.
        if (!"layout/item_active_run_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemActiveRunBinding(bindingComponent, view);
    }
}
