/*
 * Binds the activity_desktop layout, a LinearLayout with a counter TextView and a RecyclerView.
 * setCounterText raises bit 0x1 and requests a rebind. executeBindings then puts the string into
 * the counter and shows it when the string is non-null, or sets it GONE when it is null. The
 * recycler is exposed as a public field for the activity to set up itself.
 */
package pl.rentera.silesiamarathon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.R;

public class ActivityDesktopBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the recycler is found by id, in slot 2. The counter is found through its binding
        // tag in slot 1.
        sViewsWithIds.put(R.id.recycler, 2);
    }
    // views
    public final android.widget.TextView counter;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recycler;
    // variables
    private String mCounterText;

    /**
     * Bit 0x1 is counterText and 0x2 is a full refresh. Bits 0x4 and 0x8 only record which branch
     * a pass took.
     */
    private long mDirtyFlags = -1L;

    public ActivityDesktopBinding(DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        // Three slots: the root LinearLayout, the counter and the recycler.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.counter = (android.widget.TextView) bindings[1];
        this.counter.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so this alone makes the next pass rewrite the
                // counter.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than counterText. A non-String value fails at the cast.
        if (BR.counterText == variableId) {
            setCounterText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCounterText(String CounterText) {
        this.mCounterText = CounterText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.counterText);
        super.requestRebind();
    }
    public String getCounterText() {
        return mCounterText;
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
            mDirtyFlags = 0;
        }
        int counterTextEmptyInt1 = 0;
        boolean counterTextEmpty = false;
        java.lang.String counterText = mCounterText;

        // Runs when counterText changed or on a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            // read (counterText) == (null)
            counterTextEmpty = (counterText) == (null);
            // The branch bits go into the local copy only and are not read again in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(counterTextEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read (counterText) == (null) ? View.GONE : View.VISIBLE
            counterTextEmptyInt1 = counterTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is set even when it is null, just before the view is set GONE.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.counter, counterText);
            this.counter.setVisibility(counterTextEmptyInt1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): counterText
        flag 1 (0x2L): null
        flag 2 (0x4L): (counterText) == (null) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): (counterText) == (null) ? View.GONE : View.VISIBLE
    flag mapping end*/
    public static ActivityDesktopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDesktopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDesktopBinding)DataBindingUtil.<ActivityDesktopBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.activity_desktop, root, attachToRoot, bindingComponent);
    }
    public static ActivityDesktopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDesktopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.activity_desktop, null, false), bindingComponent);
    }
    public static ActivityDesktopBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDesktopBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException, so only the root of
        // activity_desktop is accepted.
        if (!"layout/activity_desktop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDesktopBinding(bindingComponent, view);
    }
}
