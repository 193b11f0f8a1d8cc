package pl.rentera.silesiamarathon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import pl.rentera.silesiamarathon.activity.LoginActivity;
import pl.rentera.silesiamarathon.activity.ProfileActivity;
import pl.rentera.silesiamarathon.activity.ProfileActivityTest;
import pl.rentera.silesiamarathon.model.RunnerPosition;
import pl.rentera.silesiamarathon.model.User;

@RunWith(RobolectricTestRunner.class)
public class ShareLocationServiceTest {
    private static final String GPS_ERROR = "Turn on GPS to share your location";
    private final Context app = RuntimeEnvironment.getApplication();
    private final ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));

    @Before
    public void setUp() {
        // A phone always has an ANDROID_ID; Robolectric starts without one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Taps Share location on the profile and creates the service it started, as the system would. */
    private static TextView share(ProfileActivity profile) {
        TextView share = (TextView) ((ViewGroup) ((ViewGroup) profile.getContentBinding().getRoot()).getChildAt(0)).getChildAt(0);
        share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stop tracking", share.getText());
        assertEquals(ShareLocationService.class.getName(), shadowOf(profile).getNextStartedService().getComponent().getClassName());
        Robolectric.buildService(ShareLocationService.class).create();
        return share;
    }

    /** The service's broadcast shows the toast and turns sharing off on the profile. */
    private static void assertStopped(TextView share, String toast) {
        TestApp.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()) && "Share location".equals(share.getText().toString()));
    }

    @Test
    public void registersPhoneSendsFixesAndStopsWhenGpsIsSwitchedOff() {
        ProfileActivityTest.login();
        Location[] received = {null};
        new LocalBroadcastReceiver.Builder(app).setOnLocationChangeListener(l -> received[0] = l);
        TextView share = share(ProfileActivityTest.openProfile());
        TestApp.await(() -> !gps.getLocationUpdateListeners().isEmpty());
        assertEquals(App.getPhoneId(), App.getCache().readPhoneId());
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(50.2599);
        fix.setLongitude(19.0217);
        gps.simulateLocation(fix);
        RunnerPosition[][] stored = {null};
        TestApp.await(() -> {
            App.getAppApi().getRunnerPositions(Collections.singletonList(1), Route.MARATHON).subscribe(p -> stored[0] = p);
            return stored[0] != null && stored[0].length == 1 && stored[0][0].lat == 50.2599 && stored[0][0].lng == 19.0217;
        });
        assertEquals(50.2599, received[0].getLatitude(), 0);
        assertEquals("Stop tracking", share.getText());

        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertStopped(share, GPS_ERROR);
    }

    @Test
    public void gpsOffStopsAtOnce() {
        ProfileActivityTest.login();
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertStopped(share(ProfileActivityTest.openProfile()), GPS_ERROR);
        assertTrue(gps.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void unknownSessionShowsAuthErrorAndOpensLogin() {
        App.getCache().saveSessionId("expired");
        User user = new User();
        user.id = 1;
        user.name = "Anna Kowalska";
        App.getCache().saveUser(user);
        ProfileActivity profile = ProfileActivityTest.openProfile();
        assertStopped(share(profile), "Your session has expired, please log in again");
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
