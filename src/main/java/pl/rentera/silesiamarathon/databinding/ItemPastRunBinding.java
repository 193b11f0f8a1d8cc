/*
 * Binds a past-run row to a Run and shows three labels, for the run title, the start number and
 * the paid status. setItem stores the run, sets bit 0x1 and requests a rebind. executeBindings
 * consumes the mask under the lock and, when the item bit or the full-rebind bit 0x2 is set, reads
 * paidStatus, startNumber and titlepl and formats each with the label_reversed string and a
 * caption resource. A null run falls back to status 0, number 0 and a null title. The paid line is
 * hidden when the status is 3, and the static inflate and bind helpers check the root tag before
 * building an instance.
 */
package pl.rentera.silesiamarathon.databinding;

import android.view.View;

import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.R;

public class ItemPastRunBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private pl.rentera.silesiamarathon.model.Run mItem;

    // 0x1 item, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ItemPastRunBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four tagged views: the root in slot 0 and three text lines in slots 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x2 falls inside the 0x3 mask that drives every label.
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
        // Any other id returns false; a non-Run value fails the cast with a ClassCastException.
        if (BR.item == variableId) {
            setItem((pl.rentera.silesiamarathon.model.Run) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(pl.rentera.silesiamarathon.model.Run Item) {
        // The run is written outside the lock and only the dirty bit inside it, so the scheduled
        // rebind formats whichever run is current when it runs.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public pl.rentera.silesiamarathon.model.Run getItem() {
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
            // Reading and clearing the mask in one locked step keeps a setItem that arrives during
            // the update from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int runPaidStatus = 0;
        int runStartNumber = 0;
        java.lang.String runTitlepl = null;
        pl.rentera.silesiamarathon.model.Run item = mItem;
        boolean hasStartNumber = false;
        int paidVisibility = 0;
        java.lang.String startNumberText = null;
        java.lang.String titleLabel = null;
        java.lang.String numberLabel = null;
        java.lang.String paidLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // The fields are read directly, not through getters; with a null run the defaults
                // 0, 0 and null stand.
                runPaidStatus = item.paidStatus;
                runStartNumber = item.startNumber;
                runTitlepl = item.titlepl;
            }

            // Worked cases: status 2 reads paid yes and stays visible, status 3 also reads yes but
            // the line is hidden, and status 0 or 1 reads no. A start number of 0 or less counts
            // as none.
            boolean runPaidStatusIsCancelled = (runPaidStatus) == (3);
            boolean runPaidStatusGreaterThanInt1 = (runPaidStatus) > (1);
            hasStartNumber = (runStartNumber) > (0);

            // label_reversed is formatted with two arguments, the caption string first and then
            // the value, here the run caption and titlepl.
            titleLabel = getRoot().getResources().getString(R.string.label_reversed, getRoot().getResources().getString(R.string.run), runTitlepl);

            if((dirtyFlags & 0x3L) != 0) {
                if(hasStartNumber) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(runPaidStatusGreaterThanInt1) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(runPaidStatusIsCancelled) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }

            // GONE drops the paid line from the layout, so a status-3 row shows only two lines.
            paidVisibility = runPaidStatusIsCancelled ? View.GONE : View.VISIBLE;

            // Any status above 1 counts as paid: status 2 picks the yes string and status 1 the no
            // string.
            java.lang.String paidText = runPaidStatusGreaterThanInt1 ? (getRoot().getResources().getString(R.string.yes)) : (getRoot().getResources().getString(R.string.no));
            paidLabel = getRoot().getResources().getString(R.string.label_reversed, getRoot().getResources().getString(R.string.paid), paidText);
        }
        // 0x80 is set only when the run has a start number
        if ((dirtyFlags & 0x80L) != 0) {
                // For example, start number 142 becomes the text 142.
                startNumberText = java.lang.String.valueOf(runStartNumber);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Without a start number the value is a dash; for startNumber 0, numberLabel gets
                // the number caption and "-".
                java.lang.String numberText = hasStartNumber ? startNumberText : "-";
                numberLabel = getRoot().getResources().getString(R.string.label_reversed, getRoot().getResources().getString(R.string.number), numberText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            pl.rentera.silesiamarathon.BindingHelper.setHtml(this.mboundView1, titleLabel);
            pl.rentera.silesiamarathon.BindingHelper.setHtml(this.mboundView2, numberLabel);

            // The paid text is still bound while the line is GONE, so it is already current if a
            // later rebind shows the line again.
            this.mboundView3.setVisibility(paidVisibility);
            pl.rentera.silesiamarathon.BindingHelper.setHtml(this.mboundView3, paidLabel);
        }
    }
    public static pl.rentera.silesiamarathon.databinding.ItemPastRunBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // This overload uses the default binding component; those without a parent inflate
        // item_past_run unattached and call bind.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static pl.rentera.silesiamarathon.databinding.ItemPastRunBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<pl.rentera.silesiamarathon.databinding.ItemPastRunBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.item_past_run, root, attachToRoot, bindingComponent);
    }
    public static pl.rentera.silesiamarathon.databinding.ItemPastRunBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static pl.rentera.silesiamarathon.databinding.ItemPastRunBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.item_past_run, null, false), bindingComponent);
    }
    public static pl.rentera.silesiamarathon.databinding.ItemPastRunBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static pl.rentera.silesiamarathon.databinding.ItemPastRunBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without the item_past_run root tag is rejected with a RuntimeException before the
        // constructor casts its children.
        if (!"layout/item_past_run_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new pl.rentera.silesiamarathon.databinding.ItemPastRunBinding(bindingComponent, view);
    }

}
