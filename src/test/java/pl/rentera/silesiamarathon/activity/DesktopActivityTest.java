/*
 * Tests the home screen and its navigation. Tile and drawer rows are found by the MenuItem in each
 * row's tag and clicked, and the class of the started activity is compared. Further tests cover
 * the countdown, which uses a stored future start time or else asks the config endpoint of the
 * test API server. The toolbar's navigation button opens the drawer on JournalActivity and
 * finishes UserDataActivity.
 */
package pl.rentera.silesiamarathon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.time.Duration;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.MenuItem;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.TestApp;

@RunWith(RobolectricTestRunner.class)
public class DesktopActivityTest {

    /**
     * Clicks the laid-out row whose tag is the item itself, compared by identity. Returns null
     * when the click starts no activity and fails when no row carries the tag.
     */
    private static Class<?> clickAndGetStarted(BaseActivity<?> activity, RecyclerView recycler, MenuItem menuItem) {
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);

            if (child.getTag() == menuItem) {
                child.performClick();
                Intent intent = shadowOf(activity).getNextStartedActivity();
                return intent == null ? null : classOf(intent);
            }
        }

        throw new AssertionError("No row for " + menuItem);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // Resolves the target class so tests compare classes rather than name strings; an
            // unknown name fails the test.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void tilesAndDrawerOpenEachItemsScreen() {
        DesktopActivity activity = Robolectric.buildActivity(DesktopActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tiles = activity.getContentBinding().recycler;

        // The tiles show one item fewer than the enum holds, while the drawer below lists every
        // item.
        assertEquals(MenuItem.values().length - 1, tiles.getAdapter().getItemCount());
        assertEquals(MenuItem.CALC, tiles.getChildAt(0).getTag());
        assertEquals(CalcActivity.class, clickAndGetStarted(activity, tiles, MenuItem.CALC));
        // Without a stored session, the profile tile leads to login.
        assertEquals(LoginActivity.class, clickAndGetStarted(activity, tiles, MenuItem.PROFILE));

        // Once a session id is cached, the same tile opens the profile.
        App.getCache().saveSessionId("session");
        assertEquals(ProfileActivity.class, clickAndGetStarted(activity, tiles, MenuItem.PROFILE));

        RecyclerView drawer = activity.getBinding().navigation;
        assertEquals(MenuItem.values().length, drawer.getAdapter().getItemCount());
        assertEquals(MenuItem.DESKTOP, drawer.getChildAt(0).getTag());
        assertEquals(InformatorActivity.class, clickAndGetStarted(activity, drawer, MenuItem.INFORMATOR));
    }

    @Test
    public void navigationIconOpensDrawerOrGoesBack() {
        JournalActivity menuScreen = Robolectric.buildActivity(JournalActivity.class).setup().get();
        navigationButton(menuScreen).performClick();
        // The drawer slides in as the window is drawn, which Robolectric leaves to the test.
        Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);

        // Twenty 50 ms steps make one second, and a draw after each step lets the slide advance.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            menuScreen.getWindow().getDecorView().draw(new Canvas(bitmap));
        }

        assertTrue(menuScreen.getBinding().drawer.isDrawerOpen(GravityCompat.START));

        ActivityController<UserDataActivity> controller = Robolectric.buildActivity(UserDataActivity.class).setup();
        navigationButton(controller.get()).performClick();
        // On this screen the icon acts as back, so the activity finishes.
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void countdownFetchesStartTimeWhenNoneIsStored() {
        DesktopActivity activity = Robolectric.buildActivity(DesktopActivity.class).setup().get();
        // The counter starts empty and is filled only after the start time arrives.
        assertNull(activity.getContentBinding().getCounterText());

        TestApp.await(() -> activity.getContentBinding().getCounterText() != null);

        // The fetched start time is stored in preferences, which lets a later open skip the
        // request.
        assertEquals(2864098800000L, App.getPreferences().getStartTime().getMillis());
        // "hours?" accepts both "1 hour" and "2 hours", but "days" must be plural.
        assertTrue(activity.getContentBinding().getCounterText().matches("\\d+ days \\d+ hours? \\d+ minutes? \\d+ seconds?"));
    }

    @Test
    public void failedStartTimeRequestShowsErrorAndNoCounter() {
        String configPath = "/runningapi2/public/apiConfig/get-config";
        // The config endpoint fails until it is reset in finally.
        TestApp.API.fail(configPath, true);
        try {
            DesktopActivity activity = Robolectric.buildActivity(DesktopActivity.class).setup().get();
            // Waits for any toast, then checks that it is the general error text and that no
            // counter was set.
            TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
            assertNull(activity.getContentBinding().getCounterText());
        } finally {
            TestApp.API.fail(configPath, false);
        }
    }

    @Test
    public void countdownUsesStoredFutureStartWithoutRequest() {
        String configPath = "/runningapi2/public/apiConfig/get-config";
        // The start is 2 days 3 h 30 min ahead. A few milliseconds pass before the counter
        // renders, so it shows 29 minutes and some seconds.
        App.getPreferences().setStartTime(DateTime.now().plusDays(2).plusHours(3).plusMinutes(30).getMillis());
        int requests = TestApp.API.requestCount(configPath);

        DesktopActivity activity = Robolectric.buildActivity(DesktopActivity.class).setup().get();
        TestApp.await(() -> activity.getContentBinding().getCounterText() != null);

        assertTrue(activity.getContentBinding().getCounterText(), activity.getContentBinding().getCounterText().startsWith("2 days 3 hours 29 minutes"));
        // An unchanged count proves the stored future time skipped the request.
        assertEquals(requests, TestApp.API.requestCount(configPath));
    }

    /**
     * The toolbar's navigation icon is taken as the first ImageButton among its children.
     */
    private static View navigationButton(BaseActivity<?> activity) {
        android.support.v7.widget.Toolbar toolbar = activity.getBinding().toolbar;

        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                return toolbar.getChildAt(i);
            }
        }

        throw new AssertionError("No navigation button");
    }
}
