/*
 * Shows the entry for one run, passed in the launching intent, together with the user read from
 * the cache. getIntent packs the Run as a parcelable extra under EXTRA_RUN. onBindContent, called
 * by BaseActivity after the layout is inflated, reads the Run back, formats its start date and
 * fills the achievement line from the user's nonzero best times.
 */
package pl.rentera.silesiamarathon.activity;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.List;

import pl.rentera.jandroid.view.StringHelper;
import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.NavigationIcon;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.databinding.ActivityApplicationBinding;
import pl.rentera.silesiamarathon.model.Run;
import pl.rentera.silesiamarathon.model.User;

/**
 * One run's entry: the run, its start date and the cached user's data, with their best times as
 * the achievement line.
 */
public class ApplicationActivity extends BaseActivity<ActivityApplicationBinding> {
    /**
     * The key that both getIntent and onBindContent use, so the Run written by one is the Run read
     * by the other.
     */
    private static final String EXTRA_RUN = "Run";

    public static Intent getIntent(Context context, Run run) {
        Intent intent = new Intent(context, ApplicationActivity.class);
        intent.putExtra(EXTRA_RUN, run);
        return intent;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_application;
    }

    @Override
    protected NavigationIcon getNavigationIcon() {
        return NavigationIcon.ARROW;
    }

    @Override
    protected void onBindContent(ActivityApplicationBinding binding) {
        Run run = getIntent().getParcelableExtra(EXTRA_RUN);
        User user = App.getCache().readUser();

        getBinding().setTitle(run.titlepl);
        binding.setRun(run);
        // getDateFormat follows the device's locale and date settings, so the same start date can
        // read differently on different phones.
        binding.setStartDate(DateFormat.getDateFormat(this).format(run.startDate.date));
        binding.setUser(user);

        // A fast time of 0 means that no result was given.
        List<String> bestTimes = new ArrayList<>();

        if (user.fastTime1 > 0) {
            bestTimes.add(user.timeResult1);
        }

        if (user.fastTime2 > 0) {
            bestTimes.add(user.timeResult2);
        }

        // With both fast times above 0 the line is the two results joined as "A, B". With one, it
        // is that result alone. With neither, the list passed is empty.
        binding.setAchievement(StringHelper.join(", ", bestTimes));
    }
}
