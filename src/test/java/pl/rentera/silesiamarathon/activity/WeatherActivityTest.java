/*
 * Tests the weather screen with Robolectric: the loading state, today's and tomorrow's temperature
 * and icon, keeping fetched data across activity recreation without a new request, and the error
 * path. RxJava's new-thread scheduler is hooked per test to hold requests back or forbid them, and
 * tearDown resets the hooks so they do not carry into other tests.
 */
package pl.rentera.silesiamarathon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.TestApp;
import pl.rentera.silesiamarathon.model.Weather;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {
    private static final String PATH = "/runningapi2/public/weather.json";

    @After
    public void tearDown() {
        // Needed because the first test ends with a hook that throws on any new-thread scheduling.
        RxJavaHooks.reset();
    }

    /** Today's or tomorrow's temperature and icon resource, as shown. */
    private static String shown(WeatherActivity activity, int day) {
        // Child 0 of the root holds three views per day: day 0 has its icon at 1 and its
        // temperature at 2, day 1 has them at 4 and 5.
        ViewGroup days = (ViewGroup) ((ViewGroup) activity.getContentBinding().getRoot()).getChildAt(0);
        ImageView icon = (ImageView) days.getChildAt(1 + 3 * day);
        return ((TextView) days.getChildAt(2 + 3 * day)).getText() + " "
                + activity.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void showsTwoDaysAndRestoresThemAfterRecreation() {
        TestScheduler network = new TestScheduler(); // the request starts only when triggered
        RxJavaHooks.setOnNewThreadScheduler(s -> network);
        ActivityController<WeatherActivity> controller = Robolectric.buildActivity(WeatherActivity.class).setup();
        controller.recreate(); // turned while the request is pending: it is made again
        WeatherActivity activity = controller.get();
        // Still loading after recreation, because the held request has not run yet.
        assertTrue(activity.getContentBinding().getIsLoading());
        network.triggerActions();
        TestApp.await(() -> !activity.getContentBinding().getIsLoading());
        assertEquals("22°C weather_clear_day", shown(activity, 0));
        assertEquals("0°C weather_rain", shown(activity, 1));

        int requests = TestApp.API.requestCount(PATH);
        // Any new-thread scheduling now fails the test, which shows the recreated activity reuses
        // the data already loaded.
        RxJavaHooks.setOnNewThreadScheduler(s -> {
            throw new AssertionError("request after recreation");
        });
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // A new instance, so the values below were restored, not simply left on the old one.
        assertNotSame(activity, controller.get());
        assertEquals("22°C weather_clear_day", shown(controller.get(), 0));
        assertEquals("0°C weather_rain", shown(controller.get(), 1));
        assertEquals(requests, TestApp.API.requestCount(PATH));

        Weather unknown = new Weather();
        unknown.temperature = 3.5;
        unknown.icon = "tornado";
        // 3.5 is shown rounded to 4°C, and the unknown icon "tornado" is shown with the clear-day
        // image.
        controller.get().setTodayWeather(unknown);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4°C weather_clear_day", shown(controller.get(), 0));
    }

    @Test
    public void failedRequestShowsError() {
        // The finally block switches the failure off again so later tests get normal replies.
        TestApp.API.fail(PATH, true);
        try {
            WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
            TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(App.getInstance().getString(R.string.error), ShadowToast.getTextOfLatestToast());
            // isLoading is cleared on the error path too.
            assertFalse(activity.getContentBinding().getIsLoading());
        } finally {
            TestApp.API.fail(PATH, false);
        }
    }
}
