/*
 * Checks the run replay screen with Robolectric: the map drawn for a route, the countdown and
 * speed multiplier, stopping and finishing a replay, and that a start tap before the route is
 * loaded does nothing. The last test drives PolylinePoints directly on a straight route along the
 * equator, where distance along the line maps linearly to longitude. RxJava's new-thread scheduler
 * is swapped for a TestScheduler where a test needs the route read held back.
 */
package pl.rentera.silesiamarathon.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.rentera.silesiamarathon.PolylinePoints;
import pl.rentera.silesiamarathon.Route;
import pl.rentera.silesiamarathon.TestApp;
import pl.rentera.silesiamarathon.databinding.RunOverlayBinding;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class RunVisualizationActivityTest {

    @Test
    public void replayMovesMarkerAlongRouteAndCountsDownUntilStopped() throws Exception {
        // 60 is the replay length in seconds, shown below as 00:01:00.
        RunVisualizationActivity activity = Robolectric.buildActivity(RunVisualizationActivity.class,
                RunVisualizationActivity.getIntent(RuntimeEnvironment.getApplication(), Route.MINI_MARATHON, 60)).setup().get();
        // Three markers mean the route has been read and drawn.
        TestApp.await(() -> activity.getMap() != null && activity.getMap().getMarkers().size() == 3);
        com.google.android.gms.maps.GoogleMap map = activity.getMap();
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        LatLng start = route.get(0);
        // Start and finish markers, then the jogger at the start; the camera fits the route.
        assertEquals(route.get(4), map.getMarkers().get(1).getPosition());
        Marker jogger = map.getMarkers().get(2);
        assertEquals(start, jogger.getPosition());
        // Delta 0: the west edge of the camera bounds lies exactly at the start's longitude.
        assertEquals(start.longitude, map.getCameraUpdate().getBounds().southwest.longitude, 0);
        assertEquals("00:01:00", activity.getBinding().getTitle());

        RunOverlayBinding overlay = activity.getOverlayBinding();
        overlay.seekBar.setProgress(9);
        assertEquals("x10", overlay.multiplier.getText().toString());
        overlay.button.performClick();
        // Titles are fixed-width HH:MM:SS, so a string comparison orders them by time; reaching
        // 00:00:55 or below means at least five ticks have run.
        TestApp.await(() -> activity.getBinding().getTitle().compareTo("00:00:55") <= 0);
        assertEquals("Stop", overlay.button.getText().toString());

        overlay.button.performClick();
        // Idling after the stop runs any tick that was already posted before the title and the
        // jogger's position are read.
        shadowOf(Looper.getMainLooper()).idle();
        String title = activity.getBinding().getTitle();
        LatLng position = jogger.getPosition();
        // One sixtieth of the route per tick, still on its first segment after these few ticks.
        float[] distance = new float[1];
        Location.distanceBetween(start.latitude, start.longitude, position.latitude, position.longitude, distance);
        // Worked case: a title of 00:00:54 gives 60 - 54 = 6 ticks, so the jogger should be 6/60
        // of the polyline length from the start, within 0.5 m.
        assertEquals((60 - Integer.parseInt(title.substring(6))) * activity.getCurrentPolylineLength() / 60, distance[0], 0.5);

        // 400 ms of real time plus an idle would let another tick run if the replay were still
        // going, so the title and the jogger must stay where they were.
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Start", overlay.button.getText().toString());
        assertEquals(title, activity.getBinding().getTitle());
        assertEquals(position, jogger.getPosition());

        overlay.button.performClick();
        // The button is hidden once the countdown reaches zero, which ends this wait.
        TestApp.await(() -> overlay.button.getVisibility() == View.GONE);
        assertEquals("00:00:00", activity.getBinding().getTitle());
        position = jogger.getPosition();
        // Point 4 is where the finish marker was placed, so the replay ends with the jogger on the
        // finish.
        Location.distanceBetween(route.get(4).latitude, route.get(4).longitude, position.latitude, position.longitude, distance);
        assertEquals(0, distance[0], 0.5);
    }

    @Test
    public void runTappedBeforeTheRouteIsDrawnDoesNotStart() throws Exception {
        TestScheduler reader = new TestScheduler(); // the route is read only when triggered
        // The route read is held on this scheduler and never triggered, so the route is never
        // drawn in this test.
        RxJavaHooks.setOnNewThreadScheduler(s -> reader);
        RunVisualizationActivity activity = Robolectric.buildActivity(RunVisualizationActivity.class,
                RunVisualizationActivity.getIntent(RuntimeEnvironment.getApplication(), Route.MINI_MARATHON, 60)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Reset after setup, so only the route read stays held and any later scheduling runs
        // normally.
        RxJavaHooks.reset();
        activity.getOverlayBinding().button.performClick();
        Thread.sleep(1200); // past the first tick's time
        shadowOf(Looper.getMainLooper()).idle();
        // Still "Start": without a route, the tap did not start the replay.
        assertEquals("Start", activity.getOverlayBinding().button.getText().toString());
    }

    @Test
    public void polylineStepsCarryRemainderIntoNextSegmentAndHoldAtLastPoint() {
        // Three segments of about 111.3 m.
        LatLng[] points = {new LatLng(0, 0), new LatLng(0, 0.001), new LatLng(0, 0.002), new LatLng(0, 0.003)};
        PolylinePoints walk = new PolylinePoints(new Polyline(new PolylineOptions().add(points), new ArrayList<>()));
        // With speed 80, each getNextPoint call after the first moves 80 m along the line.
        walk.setSpeed(80);
        float[] segment = new float[1];
        Location.distanceBetween(0, 0, 0, 0.001, segment);
        // The first call returns the start point before any advance.
        assertEquals(points[0], walk.getNextPoint());

        // 80 to 320 m along: the second and third steps cross into the next segment.
        for (int step = 1; step <= 4; step++) {
            // Example: step 2 is 160 m along, past the first 111.3 m segment, so the expected
            // longitude is 0.001 * 160 / 111.3, about 0.00144; on the equator longitude grows
            // linearly with distance.
            assertEquals(0.001 * step * 80 / segment[0], walk.getNextPoint().longitude, 1e-9);
        }

        // 400 m is past the end.
        assertEquals(points[3], walk.getNextPoint());
    }
}
