/*
 * Connects a Score to the seven rows of the score screen. setScore stores the object, raises a
 * dirty bit under the lock and asks for a rebind. executeBindings later takes and clears those
 * bits, reads all seven strings at once, formats each into a caption-plus-value label and pushes
 * it into its row. The bind methods check the root tag and then build the binding; the inflate
 * overloads either go through DataBindingUtil or inflate the layout and call bind.
 */
package pl.rentera.silesiamarathon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.rentera.silesiamarathon.BindingHelper;
import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.model.Score;

/**
 * Binds activity_score: seven text rows built from a Score (place, number, category, result and
 * the 10, 20 and 30 km splits). Each row is hidden when its value is empty.
 */
public class ActivityScoreBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is looked up by id alone; mapBindings finds all eight views
     * through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    // variables
    private Score mScore;

    /**
     * Bit 0x1 score, 0x2 full rebind; -1 forces the first pass to bind everything.
     */
    private long mDirtyFlags = -1L;

    /**
     * The root must come from an activity_score layout, which bind checks first. The closing
     * invalidateAll overwrites the initial -1 with just the full-rebind bit 0x2, so the first pass
     * still fills every row even if setScore is never called.
     */
    public ActivityScoreBinding(DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        // Eight slots: slot 0 is the LinearLayout root, and slots 1 to 7 are the rows in display
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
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
        // setRootTag stores this binding on the root view, so the binding can be found again from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by 0x2, which the 0x3
                // mask in executeBindings matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after any setScore, because
            // each leaves a nonzero bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 16 is score. Any other id returns false.
        if (BR.score == variableId) {
            // The cast lets null through, and setScore stores it, which hides every row on the
            // next pass; an object of another type throws ClassCastException.
            setScore((Score) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScore(Score Score) {
        // Only the dirty bits are guarded; the field write is not, so a setScore during a running
        // pass raises 0x1 again and the new object is bound on the following pass.
        this.mScore = Score;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change at once; the views change only later, when
        // executeBindings runs.
        notifyPropertyChanged(BR.score);
        super.requestRebind();
    }
    public Score getScore() {
        return mScore;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Score is held as a plain field and not observed, so edits made inside a Score after
        // setScore reach the views only when setScore or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps any bits raised while this pass
        // runs for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Score score = mScore;
        java.lang.String place = null;
        java.lang.String number = null;
        java.lang.String category = null;
        java.lang.String result = null;
        java.lang.String score10km = null;
        java.lang.String score20km = null;
        java.lang.String score30km = null;
        java.lang.String placeLabel = null;
        java.lang.String numberLabel = null;
        java.lang.String categoryLabel = null;
        java.lang.String resultLabel = null;
        java.lang.String score10kmLabel = null;
        java.lang.String score20kmLabel = null;
        java.lang.String score30kmLabel = null;

        // Either bit passes this mask, so a new Score and a full rebind take the same path and all
        // seven rows are recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null score every value stays null, so every row is hidden.
            if (score != null) {
                // read score.place
                place = score.place;
                // read score.number
                number = score.number;
                // read score.category
                category = score.category;
                // read score.score
                result = score.score;
                // read score.score10km
                score10km = score.score10km;
                // read score.score20km
                score20km = score.score20km;
                // read score.score30km
                score30km = score.score30km;
            }
            // R.string.label takes the caption and its value as format arguments.
            placeLabel = getRoot().getResources().getString(R.string.label, getRoot().getResources().getString(R.string.score_place), place);
            numberLabel = getRoot().getResources().getString(R.string.label, getRoot().getResources().getString(R.string.number), number);
            categoryLabel = getRoot().getResources().getString(R.string.label, getRoot().getResources().getString(R.string.score_category), category);
            resultLabel = getRoot().getResources().getString(R.string.label, getRoot().getResources().getString(R.string.score_result), result);
            score10kmLabel = getRoot().getResources().getString(R.string.label, getRoot().getResources().getString(R.string.score_10km), score10km);
            score20kmLabel = getRoot().getResources().getString(R.string.label, getRoot().getResources().getString(R.string.score_20km), score20km);
            score30kmLabel = getRoot().getResources().getString(R.string.label, getRoot().getResources().getString(R.string.score_30km), score30km);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is tested on the raw value, not on the formatted label. Example: a Score
            // with place "12" and an empty score10km shows row 1 with the place caption and "12",
            // while row 5 is hidden; its label is still formatted and set.
            BindingHelper.hideIf(this.mboundView1, TextUtils.isEmpty(place));
            BindingHelper.setHtml(this.mboundView1, placeLabel);
            BindingHelper.hideIf(this.mboundView2, TextUtils.isEmpty(number));
            BindingHelper.setHtml(this.mboundView2, numberLabel);
            BindingHelper.hideIf(this.mboundView3, TextUtils.isEmpty(category));
            BindingHelper.setHtml(this.mboundView3, categoryLabel);
            BindingHelper.hideIf(this.mboundView4, TextUtils.isEmpty(result));
            BindingHelper.setHtml(this.mboundView4, resultLabel);
            BindingHelper.hideIf(this.mboundView5, TextUtils.isEmpty(score10km));
            BindingHelper.setHtml(this.mboundView5, score10kmLabel);
            BindingHelper.hideIf(this.mboundView6, TextUtils.isEmpty(score20km));
            BindingHelper.setHtml(this.mboundView6, score20kmLabel);
            BindingHelper.hideIf(this.mboundView7, TextUtils.isEmpty(score30km));
            BindingHelper.setHtml(this.mboundView7, score30kmLabel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): score
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; the cast assumes that
        // binding is an ActivityScoreBinding.
        return (ActivityScoreBinding)DataBindingUtil.<ActivityScoreBinding>inflate(inflater, pl.rentera.silesiamarathon.R.layout.activity_score, root, attachToRoot, bindingComponent);
    }
    public static ActivityScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
        // parent, then goes through bind, whose tag check rejects a root from another layout.
        return bind(inflater.inflate(pl.rentera.silesiamarathon.R.layout.activity_score, null, false), bindingComponent);
    }
    public static ActivityScoreBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScoreBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only the exact tag "layout/activity_score_0" is accepted; a null tag or another layout's
        // tag throws before any view is cast.
        if (!"layout/activity_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScoreBinding(bindingComponent, view);
    }
}
