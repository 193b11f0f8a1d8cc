/*
 * Pushes five values into the weather screen: a loading switch, two icon resource ids and two
 * temperature strings. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits and updates only the views whose bit, or the
 * full-rebind bit 0x20, is set. The progress bar is VISIBLE while loading and GONE otherwise, and
 * the forecast row is hidden while loading. The static inflate and bind methods create it from the
 * activity_weather layout.
 */
package pl.rentera.silesiamarathon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.BindingHelper;

/**
 * Binds activity_weather: today's and tomorrow's temperature texts and icon drawables, and
 * isLoading, which shows the progress bar and hides the forecast.
 */
public class ActivityWeatherBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all seven views are found by their binding tags, none by id alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.ImageView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.ProgressBar mboundView6;
    // variables
    private boolean mIsLoading;
    private int mTodayIcon;
    private String mTodayTemperature;
    private int mTomorrowIcon;
    private String mTomorrowTemperature;

    /**
     * Bit 0x1 isLoading, 0x2 todayIcon, 0x4 todayTemperature, 0x8 tomorrowIcon,
     * 0x10 tomorrowTemperature, 0x20 full rebind; -1 forces the first pass to bind everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityWeatherBinding(DataBindingComponent bindingComponent, View root){
        // The closing invalidateAll replaces the initial -1 with 0x20 alone. Every mask in
        // executeBindings includes that bit, so the first pass sets visibility, both texts and any
        // nonzero icons even before a setter runs.
        super(bindingComponent, root, 0);
        // Seven slots: the FrameLayout root at 0, the forecast LinearLayout at 1, today's icon and
        // temperature at 2 and 3, tomorrow's at 4 and 5, and the progress bar at 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero until a pass clears it; any of the five setters makes it true again.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Values arrive boxed; a null for isLoading or either icon fails on unboxing.
        switch (variableId) {
            // Each case routes one literal id to its setter: 8 isLoading, 19 todayIcon, 20
            // todayTemperature, 21 tomorrowIcon, 22 tomorrowTemperature. Any other id returns
            // false and changes no state.
            case 8 :
                setIsLoading((Boolean) variable);
                break;
            case 19 :
                setTodayIcon((Integer) variable);
                break;
            case 20 :
                // The String casts accept null, which is stored and later passed on to the text
                // view.
                setTodayTemperature((String) variable);
                break;
            case 21 :
                setTomorrowIcon((Integer) variable);
                break;
            case 22 :
                setTomorrowTemperature((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsLoading(boolean IsLoading) {
        // Only the dirty bit is written under the lock, not the field, so a value set while a pass
        // runs is bound by the next pass once its bit is seen.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    public boolean getIsLoading() {
        return mIsLoading;
    }
    public void setTodayIcon(int TodayIcon) {
        // An id of 0 is stored like any other, but executeBindings skips setImageResource for it.
        this.mTodayIcon = TodayIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.todayIcon);
        super.requestRebind();
    }
    public int getTodayIcon() {
        return mTodayIcon;
    }
    public void setTodayTemperature(String TodayTemperature) {
        this.mTodayTemperature = TodayTemperature;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.todayTemperature);
        super.requestRebind();
    }
    public String getTodayTemperature() {
        return mTodayTemperature;
    }
    public void setTomorrowIcon(int TomorrowIcon) {
        this.mTomorrowIcon = TomorrowIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tomorrowIcon);
        super.requestRebind();
    }
    public int getTomorrowIcon() {
        return mTomorrowIcon;
    }
    public void setTomorrowTemperature(String TomorrowTemperature) {
        this.mTomorrowTemperature = TomorrowTemperature;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.tomorrowTemperature);
        super.requestRebind();
    }
    public String getTomorrowTemperature() {
        return mTomorrowTemperature;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps any bits raised during this pass for the
        // pass that follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value is read on each pass, but each view below is touched only when its mask
        // matches.
        boolean isLoading = mIsLoading;
        int todayIcon = mTodayIcon;
        java.lang.String todayTemperature = mTodayTemperature;
        int tomorrowIcon = mTomorrowIcon;
        java.lang.String tomorrowTemperature = mTomorrowTemperature;
        int isLoadingViewVISIBLEViewGONE = 0;

        // 0x21 is isLoading or full rebind.
        if ((dirtyFlags & 0x21L) != 0) {
            if((dirtyFlags & 0x21L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read isLoading ? View.VISIBLE : View.GONE
            isLoadingViewVISIBLEViewGONE = isLoading ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: setIsLoading(true) sets 0x1, and 0x1 & 0x21 is nonzero, so the forecast row is
        // hidden and the progress bar set VISIBLE. The 0x22, 0x24, 0x28 and 0x30 tests fail, so
        // the icons and texts stay as they are.
        if ((dirtyFlags & 0x21L) != 0) {

            BindingHelper.hideIf(this.mboundView1, isLoading);
            this.mboundView6.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
        // An icon of 0 means no drawable was chosen yet, so the view is left empty.
        if ((dirtyFlags & 0x22L) != 0) {
            // There is no else branch, so a later id of 0 leaves whatever drawable the view
            // already shows.
            if (todayIcon != 0) {
                this.mboundView2.setImageResource(todayIcon);
            }
        }
        // 0x24 is todayTemperature or a full rebind; the library adapter compares with the current
        // text before setting it.
        if ((dirtyFlags & 0x24L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, todayTemperature);
        }
        // 0x28 is tomorrowIcon or a full rebind; the same zero check applies as for today's icon.
        if ((dirtyFlags & 0x28L) != 0) {
            if (tomorrowIcon != 0) {
                this.mboundView4.setImageResource(tomorrowIcon);
            }
        }
        // 0x30 is tomorrowTemperature or a full rebind; a change to any other value leaves this
        // text alone.
        if ((dirtyFlags & 0x30L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, tomorrowTemperature);
        }
    }
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): todayIcon
        flag 2 (0x4L): todayTemperature
        flag 3 (0x8L): tomorrowIcon
        flag 4 (0x10L): tomorrowTemperature
        flag 5 (0x20L): null
        flag 6 (0x40L): isLoading ? View.VISIBLE : View.GONE
        flag 7 (0x80L): isLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
    public static ActivityWeatherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWeatherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWeatherBinding)DataBindingUtil.<ActivityWeatherBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.activity_weather, root, attachToRoot, bindingComponent);
    }
    public static ActivityWeatherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWeatherBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag before the binding is built.
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.activity_weather, null, false), bindingComponent);
    }
    public static ActivityWeatherBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWeatherBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only "layout/activity_weather_0" passes; any other tag, null included, throws a
        // RuntimeException.
        if (!"layout/activity_weather_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWeatherBinding(bindingComponent, view);
    }
}
