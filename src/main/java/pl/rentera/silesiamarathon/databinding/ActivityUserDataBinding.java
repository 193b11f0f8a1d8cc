/*
 * Passes a User from this binding to the custom UserDataView in the activity_user_data layout.
 * setUser stores the user, raises bit 0x1 and requests a rebind. executeBindings then hands the
 * stored user to the view, which handles all field display itself. The static inflate and bind
 * methods build it from the layout and check the root tag.
 */
package pl.rentera.silesiamarathon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.model.User;

/**
 * Binds activity_user_data: the user is handed to the UserDataView, which shows its fields.
 */
public class ActivityUserDataBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because neither view is found by id alone; both are located through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ScrollView mboundView0;
    private final pl.rentera.silesiamarathon.view.UserDataView mboundView1;
    // variables
    private User mUser;

    /**
     * Bit 0x1 user, 0x2 full rebind; -1 forces the first pass to bind everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserDataBinding(DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        // Slot 0 is the ScrollView root and slot 1 the UserDataView; the casts fail if the layout
        // puts other view types in those slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (pl.rentera.silesiamarathon.view.UserDataView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings
                // matches, so the current user is pushed to the view again.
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
        // Id 23 is user. Any other id returns false.
        if (BR.user == variableId) {
            // A null value passes the cast and is stored; a non-User object throws
            // ClassCastException.
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(User User) {
        // Only the flag update is locked; the field write is not, so a user set while a pass runs
        // is bound on the next pass through bit 0x1.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The User is not observed: edits made inside it after setUser reach the view only when
        // setUser or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = mUser;

        // Both bits lead to the same call, so a full rebind re-sends the same user object the view
        // already holds.
        if ((dirtyFlags & 0x3L) != 0) {

            // UserDataView binds the fields itself; a null user clears them.
            this.mboundView1.setUser(user);
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityUserDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUserDataBinding)DataBindingUtil.<ActivityUserDataBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.activity_user_data, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserDataBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, whose tag check runs before the binding
        // is built.
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.activity_user_data, null, false), bindingComponent);
    }
    public static ActivityUserDataBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserDataBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_user_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserDataBinding(bindingComponent, view);
    }
}
