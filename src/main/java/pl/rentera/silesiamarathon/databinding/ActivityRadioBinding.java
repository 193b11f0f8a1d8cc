/*
 * Shows which of three radio types is current by swapping pairs of icons. Each type has an icon
 * One and an icon Two: for the current type, icon Two is visible and icon One is gone, and for the
 * other types the reverse holds. setCurrentRadioType stores the type, sets bit 0x1 in mDirtyFlags
 * and schedules a rebind. invalidateAll sets bit 0x2, which also makes the next pass stamp each
 * icon's tag with the RadioType constant of its pair. executeBindings takes the flags under the
 * instance lock, compares the current type with each constant and applies the visibilities.
 */
package pl.rentera.silesiamarathon.databinding;

import android.view.View;
import android.widget.ImageView;

import pl.rentera.silesiamarathon.BR;

public class ActivityRadioBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final ImageView classicIconOne;
    private final ImageView classicIconTwo;
    private final ImageView rmfIconOne;
    private final ImageView rmfIconTwo;
    private final ImageView maxxxIconOne;
    private final ImageView maxxxIconTwo;
    // variables
    private pl.rentera.silesiamarathon.RadioType mCurrentRadioType;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter racing with this pass leaves
        // its bit for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        // read currentRadioType
        pl.rentera.silesiamarathon.RadioType currentRadioType = mCurrentRadioType;
        boolean currentRadioTypeEqualsRMFClassic = false;
        boolean currentRadioTypeEqualsRMFMaxxx = false;
        boolean currentRadioTypeEqualsRMF = false;
        int currentRadioTypeEqualsRMFClassicViewVISIBLEViewGONE = 0;
        int currentRadioTypeEqualsRMFClassicViewGONEViewVISIBLE = 0;
        int currentRadioTypeEqualsRMFMaxxxViewVISIBLEViewGONE = 0;
        int currentRadioTypeEqualsRMFMaxxxViewGONEViewVISIBLE = 0;
        int currentRadioTypeEqualsRMFViewVISIBLEViewGONE = 0;
        int currentRadioTypeEqualsRMFViewGONEViewVISIBLE = 0;

        // 0x3 is the type bit or the full-rebind bit. Each equals is called on the constant, so a
        // null current type does not throw here. Under the equals contract all three checks are
        // then false, so every icon One shows and every icon Two is gone.
        if ((dirtyFlags & 0x3L) != 0) {


                    // read RMF_CLASSIC.equals(currentRadioType)
                    currentRadioTypeEqualsRMFClassic = pl.rentera.silesiamarathon.RadioType.RMF_CLASSIC.equals(currentRadioType);
                    // read RMF_MAXXX.equals(currentRadioType)
                    currentRadioTypeEqualsRMFMaxxx = pl.rentera.silesiamarathon.RadioType.RMF_MAXXX.equals(currentRadioType);
                    // read RMF.equals(currentRadioType)
                    currentRadioTypeEqualsRMF = pl.rentera.silesiamarathon.RadioType.RMF.equals(currentRadioType);
                if((dirtyFlags & 0x3L) != 0) {
                    if(currentRadioTypeEqualsRMFClassic) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(currentRadioTypeEqualsRMFMaxxx) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(currentRadioTypeEqualsRMF) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }
            // read RMF_CLASSIC.equals(currentRadioType) ? View.VISIBLE : View.GONE
            currentRadioTypeEqualsRMFClassicViewVISIBLEViewGONE = ((currentRadioTypeEqualsRMFClassic) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read RMF_CLASSIC.equals(currentRadioType) ? View.GONE : View.VISIBLE
            currentRadioTypeEqualsRMFClassicViewGONEViewVISIBLE = ((currentRadioTypeEqualsRMFClassic) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read RMF_MAXXX.equals(currentRadioType) ? View.VISIBLE : View.GONE
            currentRadioTypeEqualsRMFMaxxxViewVISIBLEViewGONE = ((currentRadioTypeEqualsRMFMaxxx) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read RMF_MAXXX.equals(currentRadioType) ? View.GONE : View.VISIBLE
            currentRadioTypeEqualsRMFMaxxxViewGONEViewVISIBLE = ((currentRadioTypeEqualsRMFMaxxx) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read RMF.equals(currentRadioType) ? View.VISIBLE : View.GONE
            currentRadioTypeEqualsRMFViewVISIBLEViewGONE = ((currentRadioTypeEqualsRMF) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read RMF.equals(currentRadioType) ? View.GONE : View.VISIBLE
            currentRadioTypeEqualsRMFViewGONEViewVISIBLE = ((currentRadioTypeEqualsRMF) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
            // Only the full-rebind bit sets the tags. They are written on the first pass after
            // construction, replacing the null tags the constructor left, and again after each
            // invalidateAll, but not when only the type changes.
            if ((dirtyFlags & 0x2L) != 0) {

                this.classicIconOne.setTag(pl.rentera.silesiamarathon.RadioType.RMF_CLASSIC);
                this.classicIconTwo.setTag(pl.rentera.silesiamarathon.RadioType.RMF_CLASSIC);
                this.maxxxIconOne.setTag(pl.rentera.silesiamarathon.RadioType.RMF_MAXXX);
                this.maxxxIconTwo.setTag(pl.rentera.silesiamarathon.RadioType.RMF_MAXXX);
                this.rmfIconOne.setTag(pl.rentera.silesiamarathon.RadioType.RMF);
                this.rmfIconTwo.setTag(pl.rentera.silesiamarathon.RadioType.RMF);
            }
            // Example: with RMF_MAXXX current, maxxxIconOne becomes GONE and maxxxIconTwo VISIBLE,
            // while the classic and rmf icons One are VISIBLE and their icons Two GONE.
            if ((dirtyFlags & 0x3L) != 0) {

                this.classicIconOne.setVisibility(currentRadioTypeEqualsRMFClassicViewGONEViewVISIBLE);
                this.classicIconTwo.setVisibility(currentRadioTypeEqualsRMFClassicViewVISIBLEViewGONE);
                this.maxxxIconOne.setVisibility(currentRadioTypeEqualsRMFMaxxxViewGONEViewVISIBLE);
                this.maxxxIconTwo.setVisibility(currentRadioTypeEqualsRMFMaxxxViewVISIBLEViewGONE);
                this.rmfIconOne.setVisibility(currentRadioTypeEqualsRMFViewGONEViewVISIBLE);
                this.rmfIconTwo.setVisibility(currentRadioTypeEqualsRMFViewVISIBLEViewGONE);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRadioBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root LinearLayout, 1 and 2 are the rmf icons, 3 and 4 the maxxx
        // icons, and 5 and 6 the classic icons. No view is looked up by id, since sViewsWithIds is
        // null.
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.classicIconOne = (android.widget.ImageView) bindings[5];
        this.classicIconOne.setTag(null);
        this.classicIconTwo = (android.widget.ImageView) bindings[6];
        this.classicIconTwo.setTag(null);
        this.rmfIconOne = (android.widget.ImageView) bindings[1];
        this.rmfIconOne.setTag(null);
        this.rmfIconTwo = (android.widget.ImageView) bindings[2];
        this.rmfIconTwo.setTag(null);
        this.maxxxIconOne = (android.widget.ImageView) bindings[3];
        this.maxxxIconOne.setTag(null);
        this.maxxxIconTwo = (android.widget.ImageView) bindings[4];
        this.maxxxIconTwo.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues a pass with bit 0x2, so the first pass tags the icons and applies visibilities
        // for the type, which is still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced; 0x2 passes both the 0x2
                // and 0x3 masks, so the type is still applied.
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
            
            // Id 4 is the only accepted variable; other ids return false. A non-RadioType value
            // throws ClassCastException, while null is stored as it is.
            case 4 :
                setCurrentRadioType((pl.rentera.silesiamarathon.RadioType) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    
    /**
     * Writes the field before raising bit 0x1 under the lock; the icons change only on the next
     * executeBindings pass, not within this call.
     */
    public void setCurrentRadioType(pl.rentera.silesiamarathon.RadioType CurrentRadioType) {
        this.mCurrentRadioType = CurrentRadioType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentRadioType);
        super.requestRebind();
    }
    public pl.rentera.silesiamarathon.RadioType getCurrentRadioType() {
        return mCurrentRadioType;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityRadioBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRadioBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityRadioBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.activity_radio, root, attachToRoot, bindingComponent);
    }
    public static ActivityRadioBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRadioBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.activity_radio, null, false), bindingComponent);
    }
    public static ActivityRadioBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRadioBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's marker string is rejected with a
        // RuntimeException naming the tag it carries.
        if (!"layout/activity_radio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRadioBinding(bindingComponent, view);
    }
}
