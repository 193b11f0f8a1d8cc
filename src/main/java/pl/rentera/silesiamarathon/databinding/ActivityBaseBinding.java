/*
 * Binds the activity_base layout, a DrawerLayout root holding a toolbar, a content frame and a
 * navigation list, and drives one TextView and a companion view from a title string. setTitle
 * raises bit 0x1 and requests a rebind. executeBindings then sets the text and shows both views
 * only when the title has text, otherwise setting them GONE. The toolbar, content and navigation
 * views have no bound values and are exposed as public fields for the activity to use directly.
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

public class ActivityBaseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to binding slots 3, 4 and 5, so mapBindings stores these views there even
     * though they carry no binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.navigation, 5);
    }
    // views
    public final android.widget.FrameLayout content;
    public final android.support.v4.widget.DrawerLayout drawer;
    private final android.widget.TextView mboundView1;
    private final android.view.View mboundView2;
    public final android.support.v7.widget.RecyclerView navigation;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private String mTitle;

    /**
     * Bit 0x1 is title and 0x2 is a full refresh. Bits 0x10 and 0x20 only record which branch a
     * pass took.
     */
    private long mDirtyFlags = -1L;

    public ActivityBaseBinding(DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        // Six slots: 0 to 2 come from binding tags and 3 to 5 from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Views found by id are not given setTag(null). Only the tag-bound drawer, mboundView1 and
        // mboundView2 are.
        this.content = (android.widget.FrameLayout) bindings[4];
        this.drawer = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.drawer.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.navigation = (android.support.v7.widget.RecyclerView) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so this alone makes the next pass rewrite the
                // title views.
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
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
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
        int titleEmptyInt1 = 0;
        boolean titleEmpty = false;
        java.lang.String title = mTitle;

        // Runs when the title changed (0x1) or on a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // Despite its name, titleEmpty ends up true only when the title has text. A null title
            // leaves it false.
            if (title != null) {
                // read !TextUtils.isEmpty(title)
                titleEmpty = !android.text.TextUtils.isEmpty(title);
            }
            // The branch bits go into the local copy only and are not read again in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(titleEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read !TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE
            titleEmptyInt1 = titleEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
            // Both views share one visibility value, so they always appear and disappear together.
            this.mboundView1.setVisibility(titleEmptyInt1);
            this.mboundView2.setVisibility(titleEmptyInt1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
        flag 4 (0x10L): !TextUtils.isEmpty(title) is false
        flag 5 (0x20L): !TextUtils.isEmpty(title) is true
    flag mapping end*/
    public static ActivityBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBaseBinding)DataBindingUtil.<ActivityBaseBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.activity_base, root, attachToRoot, bindingComponent);
    }
    public static ActivityBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBaseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.activity_base, null, false), bindingComponent);
    }
    public static ActivityBaseBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBaseBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException.
        if (!"layout/activity_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseBinding(bindingComponent, view);
    }
}
