/*
 * Binds the activity_application layout to four values (an achievement string, a Run, a User and a
 * start date) and writes them into the seven views inside its ScrollView. Each setter stores its
 * value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object's lock and recomputes only the views whose bits are set.
 * Label text is built from the label string resource, filled with a heading resource and the
 * value, and handed to BindingHelper.setHtml. Instances come from inflate or bind, which check the
 * root view's tag first.
 */
package pl.rentera.silesiamarathon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.model.Run;
import pl.rentera.silesiamarathon.model.User;

public class ActivityApplicationBinding extends ViewDataBinding {

    /**
     * No included layouts, and no views are looked up by id, so every bound view is found through
     * its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final ScrollView mboundView0;
    /**
     * mboundView1 to mboundView7 match binding slots 1 to 7 of the layout, and slot 0 is the root
     * ScrollView.
     */
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final pl.rentera.silesiamarathon.view.UserDataView mboundView7;
    // variables
    private String mAchievement;
    private Run mRun;
    private User mUser;
    private String mStartDate;

    /**
     * Bit 0x1 is achievement, 0x2 run, 0x4 user, 0x8 startDate, and 0x10 forces a full refresh.
     * The value starts with every bit set until invalidateAll replaces it in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityApplicationBinding(DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        // mapBindings fills 8 slots by binding index, so each cast below must match the view type
        // at that index in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the binding tags after mapping leaves each view's tag free for other use. The
        // root gets its own tag through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (pl.rentera.silesiamarathon.view.UserDataView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every view is written once even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set because every mask in executeBindings (0x11, 0x12, 0x14, 0x18)
                // includes it, so this one bit refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setter or invalidateAll until executeBindings has cleared the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.achievement == variableId) {
            setAchievement((String) variable);
        }
        else if (BR.run == variableId) {
            setRun((Run) variable);
        }
        else if (BR.user == variableId) {
            setUser((User) variable);
        }
        else if (BR.startDate == variableId) {
            setStartDate((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAchievement(String Achievement) {
        // The field is stored before its bit is raised, so a pass triggered by this bit always
        // sees the new value.
        this.mAchievement = Achievement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.achievement);
        super.requestRebind();
    }
    public String getAchievement() {
        return mAchievement;
    }
    public void setRun(Run Run) {
        this.mRun = Run;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.run);
        super.requestRebind();
    }
    public Run getRun() {
        return mRun;
    }
    public void setUser(User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public User getUser() {
        return mUser;
    }
    public void setStartDate(String StartDate) {
        this.mStartDate = StartDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // raises a fresh bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringGetResourcesStringRString = null;
        java.lang.String achievement = mAchievement;
        java.lang.String stringGetResourcesStringRString1 = null;
        java.lang.String runTitlepl = null;
        java.lang.String stringGetResourcesStringRString2 = null;
        boolean achievementEmpty = false;
        java.lang.String stringGetResourcesStringRString3;
        java.lang.String userTeamName = null;
        pl.rentera.silesiamarathon.model.Run run = mRun;
        java.lang.String runGetResourcesStringRString;
        java.lang.String userTshirtSize = null;
        pl.rentera.silesiamarathon.model.User user = mUser;
        java.lang.String stringGetResourcesStringRString6 = null;
        java.lang.String stringGetResourcesStringRString7;
        java.lang.String stringGetResourcesStringRString8 = null;
        boolean achievementsEmpty = false;
        java.lang.String userAchievements = null;
        boolean userTeamNameEmpty = false;
        java.lang.String startDate = mStartDate;
        java.lang.String stringGetResourcesStringRString9;
        java.lang.String userGetResourcesStringRString1;

        // Example: after only setRun the flags are 0x2, and 0x2 & 0x11 is 0, so the achievement
        // label is not rebuilt.
        if ((dirtyFlags & 0x11L) != 0) {
            stringGetResourcesStringRString7 = getRoot().getResources().getString(R.string.achievements);

            // A null achievement is passed straight into the format arguments, and isEmpty treats
            // null and "" alike.
            stringGetResourcesStringRString6 = getRoot().getResources().getString(R.string.label, stringGetResourcesStringRString7, achievement);
        // read TextUtils.isEmpty(achievement)
            achievementEmpty = android.text.TextUtils.isEmpty(achievement);
        }
        // Rebuilt only when run changed or on a full refresh. A null run leaves the title null
        // instead of throwing.
        if ((dirtyFlags & 0x12L) != 0) {
            stringGetResourcesStringRString9 = getRoot().getResources().getString(R.string.run);


        // read run.titlepl
            runTitlepl = (run)!=null? run.titlepl:null;

            stringGetResourcesStringRString8 = getRoot().getResources().getString(R.string.label, stringGetResourcesStringRString9, runTitlepl);
        }
        // With a null user, the team name, achievements and t-shirt size all become null, and both
        // emptiness checks come out true.
        if ((dirtyFlags & 0x14L) != 0) {
            userGetResourcesStringRString1 = getRoot().getResources().getString(R.string.team_name);


        // read user.teamName
            userTeamName = (user)!=null? user.teamName:null;

            stringGetResourcesStringRString1 = getRoot().getResources().getString(R.string.label, userGetResourcesStringRString1, userTeamName);
        // read TextUtils.isEmpty(user.teamName)
            userTeamNameEmpty = android.text.TextUtils.isEmpty(userTeamName);
        // read user.achievements
            userAchievements = (user)!=null? user.achievements:null;
        // read TextUtils.isEmpty(user.achievements)
            achievementsEmpty = android.text.TextUtils.isEmpty(userAchievements);
            // The t-shirt label's heading comes from the tshirt_size resource and is formatted
            // through the same label resource as the others.
            runGetResourcesStringRString = getRoot().getResources().getString(R.string.tshirt_size);


        // read user.tshirtSize
            userTshirtSize = (user)!=null? user.tshirtSize:null;

            stringGetResourcesStringRString = getRoot().getResources().getString(R.string.label, runGetResourcesStringRString, userTshirtSize);
        }
        // The start date is used as given, with no date parsing.
        if ((dirtyFlags & 0x18L) != 0) {
            stringGetResourcesStringRString3 = getRoot().getResources().getString(R.string.start_date);

            stringGetResourcesStringRString2 = getRoot().getResources().getString(R.string.label, stringGetResourcesStringRString3, startDate);
        }
        // Views are written in a second pass, using the same masks as the computing blocks. Each
        // string is therefore read only after its block has set it, and locals from skipped blocks
        // are never used.
        if ((dirtyFlags & 0x12L) != 0) {

            pl.rentera.silesiamarathon.BindingHelper.setHtml(this.mboundView1, stringGetResourcesStringRString8);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            pl.rentera.silesiamarathon.BindingHelper.setHtml(this.mboundView2, stringGetResourcesStringRString2);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            pl.rentera.silesiamarathon.BindingHelper.setHtml(this.mboundView3, stringGetResourcesStringRString);
            // hideIf receives the team-name emptiness result before the label text is set on the
            // same view.
            pl.rentera.silesiamarathon.BindingHelper.hideIf(this.mboundView4, userTeamNameEmpty);
            pl.rentera.silesiamarathon.BindingHelper.setHtml(this.mboundView4, stringGetResourcesStringRString1);
            // mboundView6 gets the user's raw achievements text, not a formatted label.
            // mboundView5 shows the separate achievement variable instead.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userAchievements);
            pl.rentera.silesiamarathon.BindingHelper.hideIf(this.mboundView6, achievementsEmpty);
            // The UserDataView receives the whole User object, which may be null.
            this.mboundView7.setUser(user);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            pl.rentera.silesiamarathon.BindingHelper.hideIf(this.mboundView5, achievementEmpty);
            pl.rentera.silesiamarathon.BindingHelper.setHtml(this.mboundView5, stringGetResourcesStringRString6);
        }
    }
    /* flag mapping
        flag 0 (0x1L): achievement
        flag 1 (0x2L): run
        flag 2 (0x4L): user
        flag 3 (0x8L): startDate
        flag 4 (0x10L): null
    flag mapping end*/
    public static ActivityApplicationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a DataBindingComponent use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityApplicationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityApplicationBinding)DataBindingUtil.<ActivityApplicationBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.activity_application, root, attachToRoot, bindingComponent);
    }
    public static ActivityApplicationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityApplicationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.activity_application, null, false), bindingComponent);
    }
    public static ActivityApplicationBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityApplicationBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException, so the view must be the root
        // of activity_application.
        if (!"layout/activity_application_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplicationBinding(bindingComponent, view);
    }
}
