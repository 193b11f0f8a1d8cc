/*
 * Home screen that shows every menu item except the first in a grid, along with a live countdown
 * to the race start. The start time comes from preferences. If it has already passed, the app
 * config is fetched, its start date is stored, and the countdown starts only if that date is still
 * ahead. The config request and the one-second ticker share a CompositeSubscription, which is
 * unsubscribed in onDestroy.
 */
package pl.rentera.silesiamarathon.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Seconds;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.MenuItem;
import pl.rentera.silesiamarathon.NavigationIcon;
import pl.rentera.silesiamarathon.Preferences;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.adapter.BaseAdapter;
import pl.rentera.silesiamarathon.databinding.ActivityDesktopBinding;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class DesktopActivity extends BaseActivity<ActivityDesktopBinding> {

    /**
     * In RxJava 1, once unsubscribed, this composite immediately unsubscribes anything added
     * later, so a config response that arrives after destruction cannot start a ticker.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_desktop;
    }

    @Override
    protected NavigationIcon getNavigationIcon() {
        return null;
    }

    @Override
    protected void onBindContent(ActivityDesktopBinding binding) {
        // Skips index 0, and the grid shows the remaining entries.
        List<MenuItem> menuItems = getMenuItems().subList(1, getMenuItems().size()); // Remove first menu item
        int itemsPerRow = getResources().getInteger(R.integer.desktopItemsPerRow);

        binding.recycler.setLayoutManager(new GridLayoutManager(this, itemsPerRow));
        binding.recycler.setAdapter(new BaseAdapter<MenuItem>(menuItems, R.layout.item_desktop));
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The counter starts once per creation, so the ticker runs until onDestroy rather than
        // pausing with the screen.
        setCounter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        compositeSubscription.unsubscribe();
    }

    private void setCounter() {
        Preferences preferences = App.getPreferences();
        DateTime startTime = preferences.getStartTime();

        if (startTime.isAfterNow()) {
            setCounterSubscription(startTime);
        } else {
            // Clears the countdown while the config is requested. It stays empty if the request
            // fails or the new date has also passed.
            getContentBinding().setCounterText(null);

            compositeSubscription.add(App.getAppApi().getConfig().subscribe(config -> {
                DateTime configStartTime = new DateTime(config.startDate);

                // Stored even when it is in the past, so the next creation compares against the
                // latest known date.
                preferences.setStartTime(config.startDate);

                if (configStartTime.isAfterNow()) {
                    setCounterSubscription(configStartTime);
                }
            }, throwable -> handleError(throwable)));
        }
    }

    private void setCounterSubscription(DateTime startTime) {
        // The first tick comes after one second, so until then the counter text keeps whatever
        // value it had.
        compositeSubscription.add(Observable.interval(1, TimeUnit.SECONDS).subscribe(counter -> {
            DateTime now = DateTime.now();
            // Each unit is a whole count of the remaining time, reduced modulo the next unit up.
            // For 1 day, 2 h, 3 min and 4 s ahead: days = 1, hours = 26 % 24 = 2, minutes = 1563 %
            // 60 = 3, seconds = 93784 % 60 = 4.
            int days = Days.daysBetween(now, startTime).getDays();
            int hours = Hours.hoursBetween(now, startTime).getHours() % 24;
            int minutes = Minutes.minutesBetween(now, startTime).getMinutes() % 60;
            int seconds = Seconds.secondsBetween(now, startTime).getSeconds() % 60;

            // getQuantityString picks the plural form that matches each count and inserts the
            // number into it.
            getContentBinding().setCounterText(String.format(getString(R.string.counter_text),
                    getResources().getQuantityString(R.plurals.days, days, days),
                    getResources().getQuantityString(R.plurals.hours, hours, hours),
                    getResources().getQuantityString(R.plurals.minutes, minutes, minutes),
                    getResources().getQuantityString(R.plurals.seconds, seconds, seconds)));
        }));
    }
}
