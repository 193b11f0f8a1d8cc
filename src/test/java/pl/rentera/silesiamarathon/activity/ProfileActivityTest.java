/*
 * Exercises login, the profile screen, a run's entry, the user's data, logout and location sharing
 * through real activities and ShareLocationService. openProfile logs in through App.getAppApi(),
 * caches the session and waits until the profile has loaded. next takes the intent the last
 * activity started, checks its target and builds that activity from it. share taps the sharing
 * button and creates the service by hand. assertStopped waits for the service's stop broadcast.
 * The tests share the cache and the API through App and TestApp, so counts are read before acting
 * and compared afterwards.
 */
package pl.rentera.silesiamarathon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.LocalBroadcastReceiver;
import pl.rentera.silesiamarathon.Route;
import pl.rentera.silesiamarathon.ShareLocationService;
import pl.rentera.silesiamarathon.TestApp;
import pl.rentera.silesiamarathon.model.Run;
import pl.rentera.silesiamarathon.model.RunnerPosition;
import pl.rentera.silesiamarathon.model.User;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** Login, the profile, a run's entry, logout and location sharing, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    /**
     * The toast the service is expected to show when GPS is off; two tests check for it.
     */
    private static final String GPS_ERROR = "Turn on GPS to share your location";
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the real location manager, so tests can switch the GPS provider and feed fixes to
     * whatever listeners the service registers.
     */
    private final ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));

    /** Logs anna in, caching her session as LoginActivity does, and opens her profile. */
    private static ProfileActivity openProfile() {
        // A one-element array lets the lambda store the answer, since a captured local must be
        // effectively final.
        String[] session = {null};
        App.getAppApi().login("anna@example.com", "anna123").subscribe(r -> session[0] = r.data.sessionId);
        // The login answer arrives on another thread, so the test polls until the session id is
        // set.
        TestApp.await(() -> session[0] != null);
        App.getCache().saveSessionId(session[0]);
        // A blank User stands in the cache until the profile screen loads the real one; the title
        // check below waits for that load.
        App.getCache().saveUser(new User());
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TestApp.await(() -> "Anna Kowalska".equals(activity.getBinding().getTitle()));
        return activity;
    }

    /** The visible text lines under a view. */
    private static String text(View view) {
        // Hidden views add nothing and are not descended into, so the result holds only what a
        // user would see, one line per TextView in layout order.
        String text = view.getVisibility() != View.VISIBLE ? "" : view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += text(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    private static <T extends BaseActivity<?>> T next(BaseActivity<?> activity, Class<T> type) {
        // getNextStartedActivity consumes the recorded intent, so each call checks the next screen
        // opened after the last one checked.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps Share location and creates the service it started, as the system would. */
    private TextView share(ProfileActivity profile) {
        // A phone always has an ANDROID_ID; Robolectric's settings start without one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // Assumes the share button is the first child of the first child of the content root.
        TextView share = (TextView) ((ViewGroup) ((ViewGroup) profile.getContentBinding().getRoot()).getChildAt(0)).getChildAt(0);
        share.performClick();
        // The label change is posted to the main looper, so it only shows after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stop tracking", share.getText());
        // Robolectric records a started service but does not run it, so the service is created
        // here; creating it starts the phone's registration and the GPS request.
        assertEquals(ShareLocationService.class.getName(), shadowOf(profile).getNextStartedService().getComponent().getClassName());
        Robolectric.buildService(ShareLocationService.class).create();
        return share;
    }

    /** The service's broadcast shows the toast and turns sharing off. */
    private static void assertStopped(TextView share, String toast) {
        // Both the toast and the label reset must appear; waiting for only one could pass before
        // the broadcast is fully handled.
        TestApp.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()) && "Share location".equals(share.getText().toString()));
    }

    @Test
    public void loginWithWrongThenRightPassword() {
        // An empty session id is the logged-out state (logout leaves the same value), so the login
        // screen stays open.
        App.getCache().saveSessionId("");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Assumes the login button is the third child of the content root.
        View button = ((ViewGroup) activity.getContentBinding().getRoot()).getChildAt(2);
        activity.getContentBinding().email.setText("anna@example.com");
        activity.getContentBinding().password.setText("anna124");
        button.performClick();
        TestApp.await(() -> "Wrong e-mail or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isLoggedIn());

        activity.getContentBinding().password.setText("anna123");
        button.performClick();
        // A successful login finishes the login screen and opens the profile, which next() checks.
        TestApp.await(activity::isFinishing);
        assertTrue(activity.isLoggedIn());
        next(activity, ProfileActivity.class);
    }

    @Test
    public void profileSplitsRunsAndOpensEntryAndMyData() throws Exception {
        ProfileActivity activity = openProfile();
        String content = text(activity.getContentBinding().getRoot());
        // The 2099 run is listed under the active runs and the 2015 one under "Past runs", each
        // with its number and paid flag.
        assertTrue(content, content.contains("runs\nRun: City Marathon 2099\nNumber: 1234\nStart date: 10/4/99\nPaid: yes\nPast runs\n"
                + "Run: City Half Marathon 2015\nNumber: 567\nPaid: no\nUpdate"));

        // Tapping the first active run opens ApplicationActivity with that Run as the "Run"
        // parcelable extra.
        activity.getContentBinding().activeRuns.getChildAt(0).performClick();
        ApplicationActivity entry = next(activity, ApplicationActivity.class);
        assertEquals("City Marathon 2099", entry.getBinding().getTitle());
        // The server's "09:00:00.250000" is read as 09:00 that day, not 250000 ms later.
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2099-10-04 09:00").getTime();
        // The 999 ms tolerance only allows for the fraction; reading "250000" as milliseconds
        // would shift the time by 250 s and fail.
        assertEquals(start, ((Run) entry.getIntent().getParcelableExtra("Run")).startDate.date.getTime(), 999);
        assertTrue(text(entry.getContentBinding().getRoot()).startsWith("Run: City Marathon 2099\nStart date: 10/4/99\nT-shirt size: M\n"
                + "Team: Katowice Runners\nAchievements: 03:41:27\nThree marathons finished, best in Berlin 2014\nName: Anna\nSurname: Kowalska\n"));

        // The handler is called directly with no view, as a tap on the menu item would call it.
        activity.onMyData(null);
        assertTrue(text(next(activity, UserDataActivity.class).getContentBinding().getRoot()).startsWith("Name: Anna\nSurname: Kowalska\nSex: female\n"));
    }

    @Test
    public void logoutStopsSharingAndClearsSession() {
        // Robolectric reports no running services unless told.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ShareLocationService.class);
        // With the sharing service listed as running, logout is expected to stop it.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        ProfileActivity activity = openProfile();

        activity.getContentBinding().logout.performClick();
        TestApp.await(activity::isFinishing);
        // getNextStoppedService shows that logout stopped the sharing service.
        assertEquals(ShareLocationService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        // Logout leaves an empty session id and a user with id 0 in the cache.
        assertEquals("", App.getCache().readSessionId());
        assertEquals(0, App.getCache().readUser().id);
    }

    @Test
    public void sharingRegistersPhoneSendsFixesAndStopsWhenGpsIsSwitchedOff() {
        // GPS must be on before sharing starts, or the service stops at once (see
        // gpsOffStopsSharingAtOnce).
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location[] received = {null};
        // This receiver gets the location broadcasts the service sends on each fix; received[0] is
        // checked against the simulated fix below.
        new LocalBroadcastReceiver.Builder(app).setOnLocationChangeListener(l -> received[0] = l);
        TextView share = share(openProfile());
        // The service asks for GPS updates only after the phone is registered, so a listener
        // appearing marks the end of registration.
        TestApp.await(() -> !gps.getLocationUpdateListeners().isEmpty());
        // Registration stores the phone's id in the cache.
        assertEquals(App.getPhoneId(), App.getCache().readPhoneId());
        // Sharing posts a notification with id 0.
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0));

        String path = "/runningapi2/public/apiMarathon/set-position";
        // The request count is read first because the count also includes earlier requests.
        int sent = TestApp.API.requestCount(path);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(50.2599);
        fix.setLongitude(19.0217);
        // The shadow delivers the fix to the service's listener, which sends it to the
        // set-position path.
        gps.simulateLocation(fix);
        TestApp.await(() -> TestApp.API.requestCount(path) > sent);
        RunnerPosition[][] stored = {null};
        // Reads back runner 1's stored position on the marathon route to check the sent
        // coordinates arrived unchanged.
        App.getAppApi().getRunnerPositions(Collections.singletonList(1), Route.MARATHON).subscribe(p -> stored[0] = p);
        TestApp.await(() -> stored[0] != null);
        assertEquals("50.2599 19.0217", stored[0][0].lat + " " + stored[0][0].lng);
        assertEquals(fix, received[0]);
        assertEquals("Stop tracking", share.getText());

        // Switching GPS off while sharing makes the service broadcast a stop with the GPS toast.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertStopped(share, GPS_ERROR);
    }

    @Test
    public void serviceStoppedBeforeRegistrationIsAnsweredStartsNothing() throws InterruptedException {
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        openProfile();
        // Without an ANDROID_ID the service could not register the phone; this test skips share(),
        // so it sets one itself.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        TestScheduler network = new TestScheduler(); // the request starts only when triggered
        // Every newThread scheduler becomes the test scheduler, so the registration request waits
        // until triggerActions.
        RxJavaHooks.setOnNewThreadScheduler(s -> network);
        try {
            // The service is destroyed while its registration request is still held.
            Robolectric.buildService(ShareLocationService.class).create().destroy();
            // Only now does the request run, after destroy; the answer that follows must be
            // ignored.
            network.triggerActions();
            Thread.sleep(500); // time enough for an answer from this machine
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Resetting in finally keeps the hook from leaking into later tests, even when this
            // one fails.
            RxJavaHooks.reset();
        }
        // A late answer to a destroyed service must not request GPS updates or post the
        // notification.
        assertTrue(gps.getLocationUpdateListeners().isEmpty());
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0));
    }

    @Test
    public void gpsOffStopsSharingAtOnce() {
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With GPS already off, sharing stops as soon as the service is created and never requests
        // updates.
        assertStopped(share(openProfile()), GPS_ERROR);
        assertTrue(gps.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void unknownSessionShowsAuthErrorAndOpensLogin() {
        ProfileActivity profile = openProfile();
        // The session is replaced after the profile has loaded, so only the service's registration
        // request is rejected.
        App.getCache().saveSessionId("expired");
        assertStopped(share(profile), "Your session has expired, please log in again");
        // A rejected session also opens the login screen.
        next(profile, LoginActivity.class);
    }
}
