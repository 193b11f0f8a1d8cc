/*
 * Drives a profile screen from three booleans: active runs, past runs and location sharing. Each
 * setter stores its value, sets its own bit in mDirtyFlags (0x1, 0x2 or 0x4) and schedules a
 * rebind; invalidateAll sets 0x8 to refresh everything. executeBindings turns the booleans into
 * visibilities for the empty-state texts and the past-runs layout and picks the share button's
 * label. It updates only the views whose inputs are dirty. The active-runs, past-runs and logout
 * views are public fields with no bound expressions.
 */
package pl.rentera.silesiamarathon.databinding;

import android.view.View;

import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.R;

public class ActivityProfileBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views captured by id rather than by tag: active_runs goes to slot 5, past_runs to slot 6
        // and logout to slot 7 in the array mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.rentera.silesiamarathon.R.id.active_runs, 5);
        sViewsWithIds.put(pl.rentera.silesiamarathon.R.id.past_runs, 6);
        sViewsWithIds.put(pl.rentera.silesiamarathon.R.id.logout, 7);
    }
    // views
    public final android.widget.Button logout;
    public final android.widget.LinearLayout activeRuns;
    public final android.widget.LinearLayout pastRuns;
    private final android.widget.ScrollView scrollView;
    private final android.widget.Button shareLocationButton;
    private final android.widget.TextView noActiveRunsText;
    private final android.widget.LinearLayout pastRunsLayout;
    private final android.widget.TextView noPastRunsText;
    // variables
    private boolean mHasActiveRuns;
    private boolean mHasPastRuns;
    private boolean mIsSharingLocation;
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot-and-clear runs under the same lock the setters use, so a change made during
        // this pass leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        boolean hasActiveRuns = false;
        boolean hasPastRuns = false;
        boolean isSharingLocation = false;
    
        // 0xf is any input bit or the full-rebind bit. All three fields are copied whenever
        // anything is dirty, and the masks below decide which results are applied.
        if ((dirtyFlags & 0xfL) != 0) {
                    // read hasActiveRuns
                    hasActiveRuns = mHasActiveRuns;
                    // read hasPastRuns
                    hasPastRuns = mHasPastRuns;
                    // read isSharingLocation
                    isSharingLocation = mIsSharingLocation;
        }
        java.lang.String shareLocationButtonSharingLocationGetRootResourcesGetStringR1StringShareLocationGetRootResourcesGetStringR1StringStopTracking = null;
        int hasActiveRunsViewGONEViewVISIBLE = 0;
        int hasPastRunsViewVISIBLEViewGONE = 0;
        int hasPastRunsViewGONEViewVISIBLE = 0;

        // 0x9 means hasActiveRuns changed or everything is invalid. For example, true gives
        // View.GONE, which hides the no-active-runs text, and false gives View.VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {

                    if (hasActiveRuns) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }

                // read hasActiveRuns ? View.GONE : View.VISIBLE
                hasActiveRunsViewGONEViewVISIBLE = ((hasActiveRuns) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xa pairs hasPastRuns with the full-rebind bit. The two results are opposites: true
        // shows the past-runs layout and hides the no-past-runs text, and false does the reverse.
        if ((dirtyFlags & 0xaL) != 0) {

                    if (hasPastRuns) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }

                // read hasPastRuns ? View.VISIBLE : View.GONE
                hasPastRunsViewVISIBLEViewGONE = ((hasPastRuns) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read hasPastRuns ? View.GONE : View.VISIBLE
                hasPastRunsViewGONEViewVISIBLE = ((hasPastRuns) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xc pairs isSharingLocation with the full-rebind bit. The label is read from the root
        // view's resources during this pass, so true yields the stop_tracking string and false the
        // share_location string.
        if ((dirtyFlags & 0xcL) != 0) {



                    if (isSharingLocation) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }


                    // read isSharingLocation ? @string/stop_tracking : @string/share_location
                    shareLocationButtonSharingLocationGetRootResourcesGetStringR1StringShareLocationGetRootResourcesGetStringR1StringStopTracking = ((isSharingLocation) ? (getRoot().getResources().getString(R.string.stop_tracking)) : (getRoot().getResources().getString(R.string.share_location)));
        }
            if ((dirtyFlags & 0xcL) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.shareLocationButton, shareLocationButtonSharingLocationGetRootResourcesGetStringR1StringShareLocationGetRootResourcesGetStringR1StringStopTracking);
            }
            if ((dirtyFlags & 0x9L) != 0) {

                this.noActiveRunsText.setVisibility(hasActiveRunsViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0xaL) != 0) {

                this.pastRunsLayout.setVisibility(hasPastRunsViewVISIBLEViewGONE);
                this.noPastRunsText.setVisibility(hasPastRunsViewGONEViewVISIBLE);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 to 4 hold the scroll view, share button, no-active-runs text, past-runs
        // layout and no-past-runs text, and their tags are cleared after capture. Slots 5 to 7
        // come from the id table and keep their tags.
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.activeRuns = (android.widget.LinearLayout) bindings[5];
        this.logout = (android.widget.Button) bindings[7];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.shareLocationButton = (android.widget.Button) bindings[1];
        this.shareLocationButton.setTag(null);
        this.noActiveRunsText = (android.widget.TextView) bindings[2];
        this.noActiveRunsText.setTag(null);
        this.pastRunsLayout = (android.widget.LinearLayout) bindings[3];
        this.pastRunsLayout.setTag(null);
        this.noPastRunsText = (android.widget.TextView) bindings[4];
        this.noPastRunsText.setTag(null);
        this.pastRuns = (android.widget.LinearLayout) bindings[6];
        setRootTag(root);
        // Sets only 0x8 and schedules the first pass, so every view reflects the default false
        // values even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending setter bits; 0x8 passes every
                // mask below, so no update is lost.
                mDirtyFlags = 0x8L;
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
            
            // Ids 5, 6 and 11 map to the three setters. The value is cast to Boolean and unboxed,
            // so null throws NullPointerException and a non-Boolean throws ClassCastException.
            case 5 :
                setHasActiveRuns((Boolean) variable);
                break;
            case 6 :
                setHasPastRuns((Boolean) variable);
                break;
            case 11 :
                setIsSharingLocation((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    
    /**
     * Each setter writes its field, ORs in its own bit under the lock, notifies observers and
     * schedules a rebind. Bits accumulate, so several setters called before one pass are applied
     * together in that pass.
     */
    public void setHasActiveRuns(boolean HasActiveRuns) {
        this.mHasActiveRuns = HasActiveRuns;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasActiveRuns);
        super.requestRebind();
    }
    public boolean getHasActiveRuns() {
        return mHasActiveRuns;
    }
    public void setHasPastRuns(boolean HasPastRuns) {
        this.mHasPastRuns = HasPastRuns;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasPastRuns);
        super.requestRebind();
    }
    public boolean getHasPastRuns() {
        return mHasPastRuns;
    }
    public void setIsSharingLocation(boolean IsSharingLocation) {
        this.mIsSharingLocation = IsSharingLocation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSharingLocation);
        super.requestRebind();
    }
    public boolean getIsSharingLocation() {
        return mIsSharingLocation;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityProfileBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.activity_profile, root, attachToRoot, bindingComponent);
    }
    public static ActivityProfileBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProfileBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.activity_profile, null, false), bindingComponent);
    }
    public static ActivityProfileBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProfileBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses views not inflated from this layout by checking the root's marker tag before any
        // slot is cast.
        if (!"layout/activity_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfileBinding(bindingComponent, view);
    }
}
