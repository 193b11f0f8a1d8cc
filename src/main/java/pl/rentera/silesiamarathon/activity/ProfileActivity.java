/*
 * Shows the logged-in user's profile: the name becomes the title, and the runs are split into
 * upcoming and past lists. The data comes from the cached user when it has a positive id,
 * otherwise from the API using the cached session id. The content binding's isSharingLocation flag
 * records whether the location-sharing service should run; the toggle and a local broadcast
 * receiver both read and flip it. Logout first stops sharing, then clears the cached session and
 * user, then finishes the activity.
 */
package pl.rentera.silesiamarathon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.format.DateFormat;
import android.view.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.LocalBroadcastReceiver;
import pl.rentera.silesiamarathon.NavigationIcon;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.ShareLocationService;
import pl.rentera.silesiamarathon.databinding.ActivityProfileBinding;
import pl.rentera.silesiamarathon.databinding.ItemActiveRunBinding;
import pl.rentera.silesiamarathon.databinding.ItemPastRunBinding;
import pl.rentera.silesiamarathon.model.Run;
import pl.rentera.silesiamarathon.model.User;

public class ProfileActivity extends BaseActivity<ActivityProfileBinding> {
    private ActivityProfileBinding binding;
    private LocalBroadcastReceiver broadcastReceiver;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected NavigationIcon getNavigationIcon() {
        return NavigationIcon.MENU;
    }

    private void loadDataFromApi() {
        // A null user is treated as a lost session: onLogout runs, and the login screen is
        // started.
        App.getAppApi().getUserData(App.getCache().readSessionId())
                .subscribe(user -> {
                    if (user != null) {
                        App.getCache().saveUser(user);
                        onDataLoaded(user);
                    } else {
                        onLogout(binding.logout);
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                }, throwable -> handleError(throwable));
    }

    public void onActiveRunClick(View view) {
        // The clicked view must carry its Run as the tag, otherwise the cast throws.
        Run run = (Run) view.getTag();
        startActivity(ApplicationActivity.getIntent(this, run));
    }

    @Override
    protected void onBindContent(ActivityProfileBinding binding) {
        this.binding = binding;

        if (!isLoggedIn()) {
            // Without a login nothing is bound and the screen closes at once.
            finish();
        } else {
            User user = App.getCache().readUser();

            // The id check sends a cached user without a positive id to the API instead of showing
            // it.
            if ((user != null) && (user.id > 0)) {
                onDataLoaded(user);
            } else {
                loadDataFromApi();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcastReceiver.Builder builder = new LocalBroadcastReceiver.Builder(this);

        // Lets the receiver ask for the current sharing flag and flip it through the same toggle
        // the button uses.
        builder.setOnShareLocationListener(new LocalBroadcastReceiver.OnShareLocationListener() {
            @Override
            public boolean isSharingLocation() {
                return getContentBinding().getIsSharingLocation();
            }

            @Override
            public void onShareLocation() {
                ProfileActivity.this.onShareLocation(null);
            }
        });

        broadcastReceiver = builder.build();
        // Starts the flag in step with whether the service is already running, since the toggle
        // only inverts this flag.
        getContentBinding().setIsSharingLocation(ShareLocationService.isRunning(this));
    }

    private void onDataLoaded(User user) {
        getBinding().setTitle(user.name);
        Date now = new Date();
        List<Run> activeRuns = new ArrayList<>();
        List<Run> pastRuns = new ArrayList<>();

        if (user.details != null) {
            for (Run run : user.details) {
                // Runs starting strictly after now count as active, and all others as past. For
                // example, a run starting tomorrow is active, while one that began an hour ago is
                // past.
                if (run.startDate.date.after(now)) {
                    activeRuns.add(run);
                } else {
                    pastRuns.add(run);
                }
            }
        }

        binding.setHasActiveRuns(!activeRuns.isEmpty());
        binding.setHasPastRuns(!pastRuns.isEmpty());
        // Clearing both containers first stops a refresh through onUpdate from adding duplicate
        // rows.
        binding.activeRuns.removeAllViews();
        binding.pastRuns.removeAllViews();

        for (Run run : activeRuns) {
            ItemActiveRunBinding runBinding = ItemActiveRunBinding.inflate(getLayoutInflater(),
                    binding.activeRuns, true);
            // Formats the date with the device's locale date format. Only active rows show a start
            // date.
            runBinding.setStartDate(DateFormat.getDateFormat(this).format(run.startDate.date));
            runBinding.setItem(run);
        }

        for (Run run : pastRuns) {
            ItemPastRunBinding runBinding = ItemPastRunBinding.inflate(getLayoutInflater(),
                    binding.pastRuns, true);
            runBinding.setItem(run);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver built in onCreate, so it cannot call back into this finished
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    public void onHelp(View view) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.help)
                .setMessage(R.string.help_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public void onLogout(final View view) {
        if (ShareLocationService.isRunning(this)) {
            // onShareLocation flips the binding flag, so this stops the service only when that
            // flag matches the running service.
            onShareLocation(null);
        }

        // Disabled while the request runs to block repeat taps. It is enabled again only on
        // failure, because success finishes the activity.
        view.setEnabled(false);
        App.getAppApi().logout(App.getCache().readSessionId())
                .subscribe(isSuccess -> {
                    // An empty session id and a blank user overwrite the cached login data.
                    App.getCache().saveSessionId("");
                    App.getCache().saveUser(new User());
                    finish();
                }, throwable -> {
                    view.setEnabled(true);
                    handleError(throwable);
                });
    }

    public void onMyData(View view) {
        startActivity(new Intent(this, UserDataActivity.class));
    }

    public void onShareLocation(View view) {
        // The new state comes from the binding flag, not from the service itself.
        boolean isSharingLocation = !getContentBinding().getIsSharingLocation();
        getContentBinding().setIsSharingLocation(isSharingLocation);
        Intent serviceIntent = new Intent(this, ShareLocationService.class);

        if (isSharingLocation) {
            startService(serviceIntent);
        } else {
            stopService(serviceIntent);
        }
    }

    public void onUpdate(View view) {
        // A manual refresh always goes to the API and skips the cached user.
        loadDataFromApi();
    }
}
