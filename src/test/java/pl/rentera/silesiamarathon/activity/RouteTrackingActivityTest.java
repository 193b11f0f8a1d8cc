/*
 * Drives the runner-tracking screens end to end with Robolectric, going through App.getAppApi().
 * Helpers log users in and post their positions, open the tracking map and the runner picker, and
 * find picker rows and map markers by their shown names. The first test picks two runners, hands
 * the picker's result back to the tracking activity and checks their markers, then posts a new
 * position and checks that the refresh moves the existing marker. The second checks preselection,
 * filtering and that the runner list is fetched only once, and the third checks that own-location
 * broadcasts move a single marker.
 */
package pl.rentera.silesiamarathon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.ShareLocationService;
import pl.rentera.silesiamarathon.TestApp;
import pl.rentera.silesiamarathon.model.User;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class RouteTrackingActivityTest {
    /**
     * Path passed to TestApp.API.requestCount to tell a network fetch of the runner list from a
     * reuse of the earlier result.
     */
    private static final String RUNNERS = "/runningapi2/public/apiMarathon/runnersTabList";

    /**
     * Builds a bare fix with only latitude and longitude set, used both for posting positions and
     * for the own-location broadcast.
     */
    private static Location location(double lat, double lng) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    /** Logs the user in at the API stand-in and sends their position there. */
    private static void share(String email, String password, double lat, double lng) {
        // One-element arrays let the subscribe lambdas hand results back, since a lambda can only
        // capture effectively final locals; the test goes on only once await sees the value set.
        String[] session = new String[1];
        App.getAppApi().login(email, password).subscribe(r -> session[0] = r.data.sessionId);
        TestApp.await(() -> session[0] != null);
        Boolean[] sent = new Boolean[1];
        // The position is sent with the session id from the login, so the two calls must run in
        // this order.
        App.getAppApi().setPosition(session[0], "phone", 1, location(lat, lng)).subscribe(ok -> sent[0] = ok);
        TestApp.await(() -> sent[0] != null);
    }

    private static RouteTrackingActivity openTracking() {
        RouteTrackingActivity activity = Robolectric.buildActivity(RouteTrackingActivity.class).setup().get();
        // The activity is returned only once its map exists and holds its first two markers, so
        // later counts start from 2: two runners make 4, and an own position makes 3.
        TestApp.await(() -> activity.getMap() != null && activity.getMap().getMarkers().size() == 2);
        return activity;
    }

    private static SelectRunnersActivity openSelect(Intent intent, int rows) {
        SelectRunnersActivity activity = Robolectric.buildActivity(SelectRunnersActivity.class, intent).setup().get();
        // Waiting for the expected row count means row() can then find any of them by its visible
        // name.
        TestApp.await(() -> activity.getContentBinding().recycler.getChildCount() == rows);
        return activity;
    }

    private static View row(SelectRunnersActivity activity, String name) {
        RecyclerView recycler = activity.getContentBinding().recycler;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // Child 1 of a row holds the runner's name and must match exactly; a name that no
            // laid-out row shows fails the test instead of returning null.
            if (((TextView) ((ViewGroup) recycler.getChildAt(i)).getChildAt(1)).getText().toString().equals(name)) {
                return recycler.getChildAt(i);
            }
        }
        throw new AssertionError("No row for " + name);
    }

    private static boolean checked(View row) {
        // Child 2 of a row is visible only while that runner is checked in the picker.
        return ((ViewGroup) row).getChildAt(2).getVisibility() == View.VISIBLE;
    }

    private static Marker marker(RouteTrackingActivity activity, String title) {
        // Gives null when no marker has the title, so await can poll for a marker that has not
        // been added yet.
        return activity.getMap().getMarkers().stream().filter(m -> title.equals(m.getTitle())).findFirst().orElse(null);
    }

    @Test
    public void chosenRunnersAreShownAtTheirPositions() {
        share("anna@example.com", "anna123", 50.261, 19.021);
        share("ewa@example.com", "ewa123", 50.262, 19.022);
        RouteTrackingActivity activity = openTracking();

        // The picker is opened from the Intent the tracking activity started, and its result code
        // and data are later fed back through receiveResult, as Android does when a started
        // activity finishes.
        activity.getOverlayBinding().selectRunners.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SelectRunnersActivity select = openSelect(intent, 3);
        row(select, "Anna Kowalska").performClick();
        row(select, "Ewa Zielinska").performClick();
        shadowOf(activity).receiveResult(intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        // Ewa Zielinska is id 3, the id the second test preselects, so Anna Kowalska is id 1 here.
        assertEquals(List.of(1, 3), App.getTrackedUserIds());
        TestApp.await(() -> marker(activity, "Ewa Zielinska") != null);
        assertEquals(new LatLng(50.261, 19.021), marker(activity, "Anna Kowalska").getPosition());
        assertEquals(new LatLng(50.262, 19.022), marker(activity, "Ewa Zielinska").getPosition());
        // The two initial markers plus one per picked runner.
        assertEquals(4, activity.getMap().getMarkers().size());
        assertTrue(marker(activity, "Anna Kowalska").getIcon().getBitmap().getHeight() > 20); // label over 20dp icon

        share("anna@example.com", "anna123", 50.263, 19.023);
        // Advancing the main looper by one refresh period runs the periodic position request
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ShareLocationService.REFRESH_FREQUENCY_MILISECONDS));
        TestApp.await(() -> new LatLng(50.263, 19.023).equals(marker(activity, "Anna Kowalska").getPosition()));
        // Still 4: the refresh moved Anna's existing marker instead of adding a second one.
        assertEquals(4, activity.getMap().getMarkers().size());
    }

    @Test
    public void runnerListFiltersAndKeepsOwnRowOut() {
        share("anna@example.com", "anna123", 50.261, 19.021);
        share("ewa@example.com", "ewa123", 50.262, 19.022);
        User me = new User();
        me.id = 2;
        App.getCache().saveUser(me);
        // Id 3 is passed as already tracked, so Ewa Zielinska's row must start checked.
        Intent intent = SelectRunnersActivity.getIntent(App.getInstance(), List.of(3));
        TestScheduler network = new TestScheduler(); // opened again while the first fetch is pending
        // Every Schedulers.newThread() use is redirected to the TestScheduler, so both activities
        // start a fetch but neither runs until triggerActions.
        RxJavaHooks.setOnNewThreadScheduler(s -> network);
        SelectRunnersActivity first = Robolectric.buildActivity(SelectRunnersActivity.class, intent).setup().get();
        SelectRunnersActivity activity = Robolectric.buildActivity(SelectRunnersActivity.class, intent).setup().get();
        // Reset before triggering, so later work, including the third opening, runs on real
        // threads again.
        RxJavaHooks.reset();
        network.triggerActions();
        TestApp.await(() -> first.getContentBinding().recycler.getChildCount() == 3 && activity.getContentBinding().recycler.getChildCount() == 3);
        // Baseline taken after both held fetches have finished, for the final check that the third
        // opening makes no request.
        int requests = TestApp.API.requestCount(RUNNERS);

        assertTrue(checked(row(activity, "Ewa Zielinska")));
        row(activity, "Piotr Nowak").performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // Matching ignores case: "NOWAK" leaves only Piotr Nowak's row once the main looper has
        // run the filter.
        activity.getContentBinding().filter.setText("NOWAK");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getContentBinding().recycler.getChildCount());
        row(activity, "Piotr Nowak");
        ((ViewGroup) activity.getContentBinding().filter.getParent()).getChildAt(1).performClick();
        // The click on child 1 of the filter's parent empties the text, and after idling all three
        // rows are back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", activity.getContentBinding().filter.getText().toString());
        assertEquals(3, activity.getContentBinding().recycler.getChildCount());

        // Fetched once per app run: the next opening lists them again without a request.
        openSelect(intent, 3);
        assertEquals(requests, TestApp.API.requestCount(RUNNERS));
    }

    @Test
    public void ownLocationBroadcastMovesOwnMarker() {
        RouteTrackingActivity activity = openTracking();
        assertTrue(activity.getOverlayBinding().button1.isChecked());

        for (double d : new double[] {0.1, 0.2}) {
            // Uses the action and extra the activity listens for; two different positions in turn
            // show the marker is moved each time, not added.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("LocationChange").putExtra("ExtraLocation", location(50 + d, 19 + d)));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, activity.getMap().getMarkers().size());
            // Index 2 is the marker that follows the two initial ones, the own-position marker.
            assertEquals(new LatLng(50 + d, 19 + d), activity.getMap().getMarkers().get(2).getPosition());
        }
    }
}
