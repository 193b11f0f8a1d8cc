/*
 * Shows the details of one score, which arrives as a parcelable in the launch intent, with the
 * runner's name as the screen title.
 */
package pl.rentera.silesiamarathon.activity;

import android.content.Context;
import android.content.Intent;

import pl.rentera.silesiamarathon.NavigationIcon;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.databinding.ActivityScoreBinding;
import pl.rentera.silesiamarathon.model.Score;

public class ScoreActivity extends BaseActivity<ActivityScoreBinding> {
    private static final String EXTRA_SCORE = "Score";

    public static Intent getIntent(Context context, Score score) {
        final Intent intent = new Intent(context, ScoreActivity.class);
        intent.putExtra(EXTRA_SCORE, score);
        return intent;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    protected NavigationIcon getNavigationIcon() {
        return NavigationIcon.ARROW;
    }

    @Override
    protected void onBindContent(ActivityScoreBinding binding) {
        // The extra must have been put in by getIntent above; the code assumes it is present and
        // reads its name fields directly.
        final Score score = getIntent().getParcelableExtra(EXTRA_SCORE);

        getBinding().setTitle(score.firstName + " " + score.lastName);

        // The rest of the score's fields reach the layout through data binding.
        binding.setScore(score);
    }
}
