/*
 * Live tracking screen. On the chosen route it draws a marker for each tracked runner, polled from
 * the API, and a marker for the device's own position, fed by local broadcasts. When a route
 * starts loading, the matching button is checked. When it finishes, the own marker and runner list
 * are reset, then options, own position and runners are drawn again. The tracked ids live in
 * App.getTrackedUserIds and are replaced from SelectRunnersActivity's result, which restarts
 * polling. onDestroy unregisters the receiver and stops the polling.
 */
package pl.rentera.silesiamarathon.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.LocalBroadcastReceiver;
import pl.rentera.silesiamarathon.NavigationIcon;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.Route;
import pl.rentera.silesiamarathon.ShareLocationService;
import pl.rentera.silesiamarathon.databinding.MarkerBinding;
import pl.rentera.silesiamarathon.databinding.RouteTrackingOverlayBinding;
import pl.rentera.silesiamarathon.model.RunnerPosition;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Shows the tracked runners on the route, refreshed every REFRESH_FREQUENCY_MILISECONDS, and the
 * user's own position as ShareLocationService broadcasts it.
 */
public class RouteTrackingActivity extends BaseRouteActivity<RouteTrackingOverlayBinding> {
    /**
     * Request code that onActivityResult matches to recognize the runner picker's result.
     */
    private static final int REQUEST_SELECT_RUNNERS = 1;

    /**
     * Built in onCreate and unregistered in onDestroy.
     */
    private LocalBroadcastReceiver broadcastReceiver;
    /**
     * Latest broadcast location. It is kept so showOwnPosition can draw it once a route has
     * loaded.
     */
    private Location lastLocation;
    /**
     * Null means no own marker exists on the current route yet, so the next showOwnPosition adds
     * one instead of moving one.
     */
    private Marker ownMarker;
    private List<Marker> runnerMarkers = new ArrayList<>();
    private Subscription runnersSubscription;

    @Override
    protected NavigationIcon getNavigationIcon() {
        return NavigationIcon.MENU;
    }

    @Override
    protected int getOverlayLayoutId() {
        return R.layout.route_tracking_overlay;
    }

    /**
     * Renders the marker layout with the runner's name into a bitmap. It binds at once, measures
     * with no size limit, lays out at the measured size, then draws onto a canvas backed by a new
     * bitmap.
     */
    private Bitmap getMarkerBitmap(String name) {
        MarkerBinding markerBinding = MarkerBinding.inflate(getLayoutInflater());
        markerBinding.setLabel(name);
        markerBinding.executePendingBindings();

        View view = markerBinding.getRoot();
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Math.max(1, ...) keeps the bitmap at least 1×1, because createBitmap rejects a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_SELECT_RUNNERS && resultCode == RESULT_OK) {
            // The tracked set is replaced in place, so App.getTrackedUserIds then holds exactly
            // the ids picked.
            App.getTrackedUserIds().clear();
            App.getTrackedUserIds().addAll(data.getIntegerArrayListExtra(SelectRunnersActivity.EXTRA_SELECTED_IDS));
            // Restarts polling at once, so the new selection shows without waiting for the next
            // tick.
            refreshRunners();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().setTitle(getString(R.string.route_tracking));

        // Runs when a route starts loading and leaves only the button for that route checked.
        setOnRouteLoadingStartedListener(route -> {
            getOverlayBinding().button1.setChecked(Route.MARATHON.equals(route));
            getOverlayBinding().button2.setChecked(Route.HALF_MARATHON.equals(route));
            getOverlayBinding().button3.setChecked(Route.MINI_MARATHON.equals(route));
        });

        setOnRouteLoadingFinishedListener(route -> {
            // Forgetting ownMarker makes showOwnPosition add a new marker instead of moving the
            // old one.
            ownMarker = null;
            runnerMarkers.clear();
            setOptions(options);
            showOwnPosition();
            refreshRunners();
        });

        broadcastReceiver = new LocalBroadcastReceiver.Builder(this)
                .setOnLocationChangeListener(location -> {
                    lastLocation = location;
                    showOwnPosition();
                })
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);

        // Stops the polling so no tick fires after the screen is gone.
        if (runnersSubscription != null) {
            runnersSubscription.unsubscribe();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);

        // If no route is loaded when the map becomes ready, the marathon route loads by default. A
        // route already chosen is kept.
        if (getCurrentRoute() == null) {
            loadRoute(Route.MARATHON);
        }
    }

    public void onSelectRunners(View view) {
        startActivityForResult(SelectRunnersActivity.getIntent(this, App.getTrackedUserIds()), REQUEST_SELECT_RUNNERS);
    }

    private void refreshRunners() {
        // Ends the previous poll so that only one timer runs at a time.
        if (runnersSubscription != null) {
            runnersSubscription.unsubscribe();
        }

        // interval emits tick 0 at once, then one tick every REFRESH_FREQUENCY_MILISECONDS on the
        // main thread. Each tick reads the tracked ids and the current route afresh.
        runnersSubscription = Observable.interval(0, ShareLocationService.REFRESH_FREQUENCY_MILISECONDS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                // A failed request is reported and skipped; letting it end the stream would stop
                // the refresh for good.
                .flatMap(tick -> App.getAppApi().getRunnerPositions(App.getTrackedUserIds(), getCurrentRoute())
                        .doOnError(this::handleError).onErrorResumeNext(Observable.empty()))
                .subscribe(this::showRunners, throwable -> handleError(throwable));
    }

    private void showOwnPosition() {
        // Nothing is drawn without both a fix and a loaded route. The fix stays in lastLocation
        // and is drawn when a route finishes loading.
        if (lastLocation == null || getCurrentRoute() == null) {
            return;
        }

        LatLng position = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

        if (ownMarker == null) {
            ownMarker = addMarker(position, R.drawable.jogging, null);
        } else {
            ownMarker.setPosition(position);
        }
    }

    /**
     * Each reply replaces all runner markers instead of moving them, since the runners in a reply
     * can differ from the previous one.
     */
    private void showRunners(RunnerPosition[] runnerPositions) {
        for (Marker marker : runnerMarkers) {
            marker.remove();
        }

        runnerMarkers.clear();

        // A null reply only clears the markers.
        if (runnerPositions != null) {
            for (RunnerPosition runnerPosition : runnerPositions) {
                runnerMarkers.add(addMarker(new LatLng(runnerPosition.lat, runnerPosition.lng), getMarkerBitmap(runnerPosition.name), runnerPosition.name));
            }
        }
    }
}
