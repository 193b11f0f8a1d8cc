/*
 * Shows a User's details as nine text rows, each filled with a formatted label and hidden when its
 * value is empty. setUser stores the user and marks bit 0x1, and invalidateAll marks 0x2.
 * executeBindings takes and clears those bits, reads every field once, and builds each label from
 * the shared label format with a per-field caption. It then passes visibility and text to
 * BindingHelper for each row. A null user leaves every value null and gender at 0, so each row's
 * hide condition is true. The gender row is hidden by range rather than emptiness, and its text
 * comes from the male or female string.
 */
package pl.rentera.silesiamarathon.databinding;

import android.text.TextUtils;
import android.view.View;

import pl.rentera.silesiamarathon.BindingHelper;
import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.model.User;

public class ViewUserDataBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view outside the binding expressions needs an id, so all ten views are found by their
        // binding position alone.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    // variables
    private User mUser;
    // runtime flags
    private long mDirtyFlags = -1;

    public ViewUserDataBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Row order by index: 1 first name, 2 last name, 3 gender, 4 street, 5 city, 6 country, 7
        // province, 8 birth date, 9 phone. Index 0 is the root LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Runs a first pass with a null user, so every row starts out with its hide condition
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone suffices, since every row update is gated on the mask 0x3.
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 23 is the user, and the cast throws ClassCastException for a value that
            // is not a User. Null is accepted and gives every row a true hide condition on the
            // next pass.
            case 23 :
                setUser((User) variable);
                return true;
        }
        return false;
    }

    public void setUser(User User) {
        this.mUser = User;
        synchronized(this) {
            // A single bit stands for the whole user, so the next pass rereads all of its fields
            // rather than only the changed one.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed together under the lock, so a setUser arriving mid-pass
            // sets its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String firstName = null;
        java.lang.String lastName = null;
        java.lang.String phone = null;
        java.lang.String province = null;
        java.lang.String country = null;
        java.lang.String birthDate = null;
        java.lang.String[] address = null;
        java.lang.String street = null;
        java.lang.String city = null;
        int gender = 0;
        boolean genderBelowOne = false;
        boolean genderAboveTwo = false;
        boolean hideGender = false;
        boolean firstNameEmpty = false;
        boolean lastNameEmpty = false;
        boolean phoneEmpty = false;
        boolean provinceEmpty = false;
        boolean countryEmpty = false;
        boolean birthDateEmpty = false;
        boolean streetEmpty = false;
        boolean cityEmpty = false;
        java.lang.String firstNameLabel = null;
        java.lang.String lastNameLabel = null;
        java.lang.String phoneLabel = null;
        java.lang.String provinceLabel = null;
        java.lang.String countryLabel = null;
        java.lang.String birthDateLabel = null;
        java.lang.String streetLabel = null;
        java.lang.String cityLabel = null;
        java.lang.String genderLabel = null;
        // Read once into a local, so every row in this pass is built from the same user even if
        // setUser runs meanwhile.
        User user = mUser;

        if ((dirtyFlags & 0x3L) != 0) {
            if (user != null) {
                firstName = user.firstName;
                phone = user.phone;
                address = user.getAddress();
                gender = user.gender;
                province = user.province;
                lastName = user.lastName;
                // The birth date comes from the formatted getter, so emptiness is tested on the
                // text that is actually shown.
                birthDate = user.getBirthDateFormatted();
                country = user.country;
            }
            firstNameEmpty = TextUtils.isEmpty(firstName);
            // Each label is built even when its value is null or empty. The matching empty flag
            // then gives that row a true hide condition regardless of its label text.
            firstNameLabel = getRoot().getResources().getString(R.string.label, getRoot().getResources().getString(R.string.name), firstName);
            phoneEmpty = TextUtils.isEmpty(phone);
            phoneLabel = getRoot().getResources().getString(R.string.label, getRoot().getResources().getString(R.string.phone), phone);
            // Gender 1 selects the male string and any other value the female string. Values below
            // 1 also begin the hiding check further down.
            boolean isMale = gender == 1;
            genderBelowOne = gender < 1;
            provinceEmpty = TextUtils.isEmpty(province);
            provinceLabel = getRoot().getResources().getString(R.string.label, getRoot().getResources().getString(R.string.province), province);
            lastNameEmpty = TextUtils.isEmpty(lastName);
            lastNameLabel = getRoot().getResources().getString(R.string.label, getRoot().getResources().getString(R.string.surname), lastName);
            birthDateEmpty = TextUtils.isEmpty(birthDate);
            birthDateLabel = getRoot().getResources().getString(R.string.label, getRoot().getResources().getString(R.string.birth_date), birthDate);
            countryLabel = getRoot().getResources().getString(R.string.label, getRoot().getResources().getString(R.string.country), country);
            countryEmpty = TextUtils.isEmpty(country);
            if ((dirtyFlags & 0x3L) != 0) {
                if (isMale) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (genderBelowOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // the address array holds the street first, then the city
            if (address != null) {
                // When address is null, both street and city stay null, so their rows get a true
                // hide condition.
                city = getFromArray(address, 1);
                street = getFromArray(address, 0);
            }
            java.lang.String genderName;
            // Example: gender 2 is not 1, so the label uses the female string. Gender 0 also gets
            // the female string, but its row is hidden.
            if (isMale) {
                genderName = getRoot().getResources().getString(R.string.male);
            }
            else {
                genderName = getRoot().getResources().getString(R.string.female);
            }
            cityLabel = getRoot().getResources().getString(R.string.label, getRoot().getResources().getString(R.string.city), city);
            cityEmpty = TextUtils.isEmpty(city);
            streetEmpty = TextUtils.isEmpty(street);
            streetLabel = getRoot().getResources().getString(R.string.label, getRoot().getResources().getString(R.string.address), street);
            genderLabel = getRoot().getResources().getString(R.string.label, getRoot().getResources().getString(R.string.sex), genderName);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only evaluated when bit 0x10 was set above, which happens when gender is at least 1.
            // For gender below 1, genderAboveTwo stays false and the genderBelowOne branch
            // decides.
            genderAboveTwo = gender > 2;
        }
        // the gender row is shown only for the values 1 and 2
        if ((dirtyFlags & 0x3L) != 0) {
            // Traces: gender 0 hides through genderBelowOne, gender 5 reaches genderAboveTwo true
            // and hides, and gender 1 or 2 leaves hideGender false.
            if (genderBelowOne) {
                hideGender = true;
            }
            else {
                hideGender = genderAboveTwo;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Each row gets its visibility first and its text second, both from values computed in
            // this pass. None of this runs unless bit 0x1 or 0x2 was set.
            BindingHelper.hideIf(this.mboundView1, firstNameEmpty);
            BindingHelper.setHtml(this.mboundView1, firstNameLabel);
            BindingHelper.hideIf(this.mboundView2, lastNameEmpty);
            BindingHelper.setHtml(this.mboundView2, lastNameLabel);
            BindingHelper.hideIf(this.mboundView3, hideGender);
            BindingHelper.setHtml(this.mboundView3, genderLabel);
            BindingHelper.hideIf(this.mboundView4, streetEmpty);
            BindingHelper.setHtml(this.mboundView4, streetLabel);
            BindingHelper.hideIf(this.mboundView5, cityEmpty);
            BindingHelper.setHtml(this.mboundView5, cityLabel);
            BindingHelper.hideIf(this.mboundView6, countryEmpty);
            BindingHelper.setHtml(this.mboundView6, countryLabel);
            BindingHelper.hideIf(this.mboundView7, provinceEmpty);
            BindingHelper.setHtml(this.mboundView7, provinceLabel);
            BindingHelper.hideIf(this.mboundView8, birthDateEmpty);
            BindingHelper.setHtml(this.mboundView8, birthDateLabel);
            BindingHelper.hideIf(this.mboundView9, phoneEmpty);
            BindingHelper.setHtml(this.mboundView9, phoneLabel);
        }
    }

    public static ViewUserDataBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewUserDataBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the view_user_data layout and creates this binding for the
        // inflated root.
        return android.databinding.DataBindingUtil.<ViewUserDataBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.view_user_data, root, attachToRoot, bindingComponent);
    }
    public static ViewUserDataBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewUserDataBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then applies the same tag check as bind.
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.view_user_data, null, false), bindingComponent);
    }
    public static ViewUserDataBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewUserDataBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the view_user_data layout tag, otherwise a RuntimeException is
        // thrown instead of a binding being returned.
        if (!"layout/view_user_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewUserDataBinding(bindingComponent, view);
    }
}
