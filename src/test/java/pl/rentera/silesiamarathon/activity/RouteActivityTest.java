/*
 * Exercises the route map screen: switching between the three routes, adding and removing option
 * markers, and dropping route loads that are no longer wanted. Each route is drawn from an asset
 * file that read() parses with Gson, and option points come from the API path in POINTS, which the
 * test counts. dataPoints builds the expected markers from stubs/api-data.json in the same format
 * as shown(). The dialog helpers find option rows by their tag. The last test holds every
 * background read with a TestScheduler to control the order in which answers arrive.
 */
package pl.rentera.silesiamarathon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pl.rentera.silesiamarathon.Route;
import pl.rentera.silesiamarathon.RouteOption;
import pl.rentera.silesiamarathon.TestApp;
import pl.rentera.silesiamarathon.databinding.RouteOverlayBinding;
import pl.rentera.silesiamarathon.model.Position;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {
    /**
     * The API path for option points; TestApp.API counts the requests made to it.
     */
    private static final String POINTS = "/runningapi2/public/en/apiMarathon/elementsPoints";

    private static RouteActivity open() {
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class).setup().get();
        // Waits until the map exists and the first route's line is drawn, since both happen after
        // setup returns.
        TestApp.await(() -> activity.getMap() != null && !activity.getMap().getPolylines().isEmpty());
        return activity;
    }

    private static void clickAndAwait(RouteActivity activity, RadioButton button, Route route) {
        button.performClick();
        // One line whose point count matches the route's file shows the old route was replaced,
        // not drawn on top.
        TestApp.await(() -> activity.getMap().getPolylines().size() == 1
                && activity.getMap().getPolylines().get(0).getPoints().size() == read(activity, route).length);
    }

    private static Position[] read(RouteActivity activity, Route route) {
        try {
            // Parses the same asset the activity draws, so the expected line matches by
            // construction.
            return new Gson().fromJson(new InputStreamReader(activity.getAssets().open(route.getRouteFile())), Position[].class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The option markers on the map, as "title lat,lng". */
    private static List<String> shown(GoogleMap map) {
        // Markers without a title are left out (with no options the map holds two, the start and
        // finish); sorting makes the list independent of drawing order.
        return map.getMarkers().stream().filter(m -> m.getTitle() != null)
                .map(m -> m.getTitle() + " " + m.getPosition().latitude + "," + m.getPosition().longitude)
                .sorted().collect(Collectors.toList());
    }

    /** The points that stubs/api-data.json holds for a route and options, as shown() lists them. */
    private static List<String> dataPoints(Route route, RouteOption... options) {
        // Reads the file relative to the working directory; route_points is keyed by the route's
        // API type and then by each option's API type.
        try (FileReader reader = new FileReader("stubs/api-data.json")) {
            JsonObject race = JsonParser.parseReader(reader).getAsJsonObject()
                    .getAsJsonObject("route_points").getAsJsonObject(String.valueOf(route.getApiType()));
            List<String> points = new ArrayList<>();
            for (RouteOption option : options) {
                for (JsonElement point : race.getAsJsonArray(String.valueOf(option.getApiType()))) {
                    JsonObject p = point.getAsJsonObject();
                    // Uses the same "title lat,lng" format as shown(), with doubles printed the
                    // same way, so the two lists can be compared directly.
                    points.add(p.get("title").getAsString() + " " + p.get("lat").getAsDouble() + "," + p.get("lng").getAsDouble());
                }
            }
            Collections.sort(points);
            return points;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void routeButtonsDrawEachRouteWithMarkersCameraAndProfile() {
        RouteActivity activity = open();
        RouteOverlayBinding overlay = activity.getOverlayBinding();
        // Paired with the buttons below; the marathon comes last so it is first left and then
        // drawn again.
        Route[] routes = {Route.HALF_MARATHON, Route.MINI_MARATHON, Route.MARATHON};
        RadioButton[] buttons = {overlay.button2, overlay.button3, overlay.button1};

        // The screen opens on the marathon with its button checked.
        assertEquals(Route.MARATHON, activity.getCurrentRoute());
        assertTrue(overlay.button1.isChecked());

        for (int i = 0; i < routes.length; i++) {
            clickAndAwait(activity, buttons[i], routes[i]);
            GoogleMap map = activity.getMap();
            Position[] positions = read(activity, routes[i]);
            LatLng first = new LatLng(positions[0].lat, positions[0].lng);
            LatLng last = new LatLng(positions[positions.length - 1].lat, positions[positions.length - 1].lng);

            assertEquals(routes[i], activity.getCurrentRoute());
            assertEquals(first, map.getPolylines().get(0).getPoints().get(0));
            // Without options the only markers are the route's first point and its last.
            assertEquals(2, map.getMarkers().size());
            assertEquals(first, map.getMarkers().get(0).getPosition());
            assertEquals(last, map.getMarkers().get(1).getPosition());
            double south = Arrays.stream(positions).mapToDouble(p -> p.lat).min().getAsDouble();
            // The camera bounds' south edge must equal the route's lowest latitude exactly (zero
            // tolerance).
            assertEquals(south, map.getCameraUpdate().getBounds().southwest.latitude, 0);
            assertTrue(buttons[i].isChecked());
            // The height profile image must come from the route's own drawable.
            assertEquals(routes[i].getProfileDrawableId(), shadowOf(overlay.profile.getDrawable()).getCreatedFromResId());
        }
    }

    private static RecyclerView optionList() {
        // The option dialog's custom view holds the list as its first child.
        View custom = ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.custom);
        return (RecyclerView) ((ViewGroup) custom).getChildAt(0);
    }

    private static View optionRow(RouteOption option) {
        RecyclerView recycler = optionList();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // Rows are tagged with their RouteOption, and enum constants can be compared with ==.
            if (recycler.getChildAt(i).getTag() == option) {
                return recycler.getChildAt(i);
            }
        }
        throw new AssertionError("No row for " + option);
    }

    @Test
    public void optionPointsComeFromApiThenCacheAndFollowRouteAndRemoval() {
        RouteActivity activity = open();
        GoogleMap map = activity.getMap();
        int requests = TestApp.API.requestCount(POINTS);

        activity.getOverlayBinding().routeOptions.performClick();
        // Idling lets the dialog show and its rows lay out.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RouteOption.values().length, optionList().getAdapter().getItemCount());
        optionRow(RouteOption.REFRESHMENT_POINTS).performClick();
        // 4 markers here means the route's 2 plus those points; 7 next means 3 more.
        TestApp.await(() -> map.getMarkers().size() == 4);
        optionRow(RouteOption.DISTANCE_EVERY_5_KILOMETER).performClick();
        TestApp.await(() -> map.getMarkers().size() == 7);

        // One request per option turned on.
        assertEquals(requests + 2, TestApp.API.requestCount(POINTS));
        assertEquals(dataPoints(Route.MARATHON, RouteOption.REFRESHMENT_POINTS, RouteOption.DISTANCE_EVERY_5_KILOMETER), shown(map));

        // Another route: its own points, fetched and cached.
        clickAndAwait(activity, activity.getOverlayBinding().button2, Route.HALF_MARATHON);
        // The new route's options are fetched again, giving 5 markers in all for the half
        // marathon.
        TestApp.await(() -> map.getMarkers().size() == 5);
        assertEquals(requests + 4, TestApp.API.requestCount(POINTS));
        assertEquals(dataPoints(Route.HALF_MARATHON, RouteOption.REFRESHMENT_POINTS, RouteOption.DISTANCE_EVERY_5_KILOMETER), shown(map));

        // Back to the marathon: from the cache, drawn at once, no request.
        clickAndAwait(activity, activity.getOverlayBinding().button1, Route.MARATHON);
        // Back on the marathon, its cached points are drawn at once with no new request, so no
        // wait is needed.
        assertEquals(7, map.getMarkers().size());
        assertEquals(requests + 4, TestApp.API.requestCount(POINTS));

        // A second tap turns an option off and removes only its markers, without a request.
        optionRow(RouteOption.REFRESHMENT_POINTS).performClick();
        assertEquals(dataPoints(Route.MARATHON, RouteOption.DISTANCE_EVERY_5_KILOMETER), shown(map));
        optionRow(RouteOption.DISTANCE_EVERY_5_KILOMETER).performClick();
        assertEquals(2, map.getMarkers().size());
        assertEquals(requests + 4, TestApp.API.requestCount(POINTS));
    }

    @Test
    public void aPendingRouteLoadIsDroppedForTheNextRouteOrWhenClosed() {
        // The controller is kept so the activity can be destroyed later in the test.
        ActivityController<RouteActivity> controller = Robolectric.buildActivity(RouteActivity.class).setup();
        RouteActivity activity = controller.get();
        TestApp.await(() -> activity.getMap() != null && !activity.getMap().getPolylines().isEmpty());
        TestScheduler reader = new TestScheduler(); // each route is read only when triggered
        // Route reads run on newThread schedulers, so each read waits until triggerActions.
        RxJavaHooks.setOnNewThreadScheduler(s -> reader);
        try {
            activity.getOverlayBinding().button2.performClick();
            activity.getOverlayBinding().button3.performClick();
            // Both reads complete, but only the last chosen route (the mini marathon) may be
            // drawn.
            reader.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, activity.getMap().getPolylines().size());
            assertEquals(read(activity, Route.MINI_MARATHON).length, activity.getMap().getPolylines().get(0).getPoints().size());
            // Only the start and finish markers of the drawn route remain.
            assertEquals(2, activity.getMap().getMarkers().size());

            activity.getOverlayBinding().button1.performClick();
            // The activity is destroyed while the marathon read is still held.
            controller.pause().stop().destroy();
            reader.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            // The read that finishes after destroy draws nothing, and the map ends with no line.
            assertTrue(activity.getMap().getPolylines().isEmpty());
        } finally {
            // Resetting in finally keeps the hook from leaking into later tests, even when this
            // one fails.
            RxJavaHooks.reset();
        }
    }
}
