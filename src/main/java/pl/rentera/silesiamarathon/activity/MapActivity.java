/*
 * Base screen that draws a route on a Google map, with a layout chosen by the subclass inflated as
 * an overlay above it. The activity forwards its lifecycle to the map view. Once the map is ready,
 * the current route (which may be restored from saved state by its ordinal) is fetched from the
 * app API, drawn as a polyline with start and finish markers, and framed by the camera. Optional
 * listeners hear when a fetch starts and when drawing ends. Markers and the route subscription are
 * kept in fields so a reload or destroy can remove them.
 */
package pl.rentera.silesiamarathon.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.LayoutRes;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.Route;
import pl.rentera.silesiamarathon.databinding.ActivityMapBinding;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * DB is the binding type of the overlay layout named by getOverlayLayoutId, while the activity's
 * own content always uses ActivityMapBinding.
 */
public abstract class MapActivity<DB extends ViewDataBinding> extends BaseActivity<ActivityMapBinding> implements OnMapReadyCallback {
    /**
     * Bundle key under which the current route's enum ordinal is saved and restored.
     */
    private static final String STATE_ROUTE = "StateRoute";

    private ActivityMapBinding binding;
    /**
     * Collects the route subscriptions so onDestroy can cancel them all at once.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    private DB overlayBinding;
    private GoogleMap map;
    private Polyline currentPolyline;
    private Route currentRoute;
    private Subscription routeSubscription;
    /**
     * Holds every marker added through addMarker, which lets clearMarkers remove exactly those
     * markers from the map.
     */
    private List<Marker> markers = new ArrayList<>();
    private OnRouteLoadingStartedListener onRouteLoadingStartedListener;
    private OnRouteLoadingFinishedListener onRouteLoadingFinishedListener;

    @LayoutRes
    protected abstract int getOverlayLayoutId();

    public interface OnRouteLoadingStartedListener {
        public void onRouteLoadingStarted(Route route);
    }

    public interface OnRouteLoadingFinishedListener {
        public void onRouteLoadingFinished(Route route);
    }

    /**
     * Needs the map from onMapReady. The marker is recorded in markers, so clearMarkers or a later
     * route load removes it.
     */
    protected Marker addMarker(LatLng position, Bitmap bitmap, String title) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(position);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        markerOptions.title(title);
        Marker marker = getMap().addMarker(markerOptions);
        markers.add(marker);
        return marker;
    }

    /**
     * Decodes the drawable resource to a bitmap and delegates to the bitmap overload.
     */
    protected Marker addMarker(LatLng position, int resourceId, String title) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
        return addMarker(position, bitmap, title);
    }

    protected void clearMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }

        markers.clear();
    }

    protected CompositeSubscription getCompositeSubscription() {
        return compositeSubscription;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_map;
    }

    public Polyline getCurrentPolyline() {
        return currentPolyline;
    }

    /**
     * Sums the geodesic distance in meters between each pair of consecutive polyline points,
     * computed by Location.distanceBetween. For points A, B and C the result is d(A,B) + d(B,C),
     * and a list of zero or one point gives 0. A route must already have been drawn, because
     * currentPolyline is read directly.
     */
    public float getCurrentPolylineLength() {
        float length = 0;
        List<LatLng> points = currentPolyline.getPoints();

        for (int i = 1; i < points.size(); i++) {
            LatLng start = points.get(i - 1);
            LatLng end = points.get(i);
            float[] results = new float[1];
            Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, results);
            length += results[0];
        }

        return length;
    }

    public Route getCurrentRoute() {
        return currentRoute;
    }

    public GoogleMap getMap() {
        return map;
    }

    public DB getOverlayBinding() {
        return overlayBinding;
    }

    /**
     * A null route is ignored, which is what happens from onMapReady when no route was chosen or
     * restored. The old polyline and markers are removed before the request, so the map is empty
     * while loading, and a load still pending is cancelled, so only the last route is drawn.
     */
    protected void loadRoute(final Route route) {
        if (route != null) {
            currentRoute = route;

            if (currentPolyline != null) {
                currentPolyline.remove();
            }

            clearMarkers();
            // Removing the previous subscription from the composite also unsubscribes it, so the
            // result of an earlier route can no longer draw over this one.
            compositeSubscription.remove(routeSubscription);
            // flatMap and map turn the API's position array into LatLng values, and toList gathers
            // them into one list that is emitted once the source completes.
            routeSubscription = App.getAppApi().getRoutePositions(route)
                    .flatMap(positions -> Observable.from(positions))
                    .map(position -> new LatLng(position.lat, position.lng))
                    .toList()
                    .doOnSubscribe(() -> {
                        if (onRouteLoadingStartedListener != null) {
                            onRouteLoadingStartedListener.onRouteLoadingStarted(route);
                        }
                    })
                    .subscribe(positions -> {
                        PolylineOptions polylineOptions = new PolylineOptions();
                        polylineOptions.color(getResources().getColor(R.color.routeColor));
                        polylineOptions.addAll(positions);
                        // The callback uses getMap(), so a route must be loaded only after
                        // onMapReady has set map.
                        currentPolyline = getMap().addPolyline(polylineOptions);
                        // setRouteMarkers reads the first and last points, and LatLngBounds.build
                        // needs at least one included point, so an empty route cannot be drawn
                        // here.
                        setRouteMarkers();
                        LatLngBounds.Builder builder = LatLngBounds.builder();

                        for (LatLng position : positions) {
                            builder.include(position);
                        }

                        // Moves the camera without animation to fit every route point, with 30
                        // pixels of padding.
                        getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 30));

                        if (onRouteLoadingFinishedListener != null) {
                            onRouteLoadingFinishedListener.onRouteLoadingFinished(route);
                        }
                    }, throwable -> handleError(throwable));
            compositeSubscription.add(routeSubscription);
        }
    }

    @Override
    protected void onBindContent(ActivityMapBinding binding) {
        this.binding = binding;
        // The map calls onMapReady later, and that callback starts the first route load.
        binding.map.getMapAsync(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses binding, which is set in onBindContent, so that method must already have run inside
        // super.onCreate. The MapView needs the activity's lifecycle calls forwarded, here and in
        // onPause, onResume and onDestroy.
        binding.map.onCreate(savedInstanceState);
        // Inflates the subclass overlay straight into the overlay container, which is attached as
        // a child.
        overlayBinding = DataBindingUtil.inflate(getLayoutInflater(), getOverlayLayoutId(),
                binding.overlay, true);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(STATE_ROUTE)) {
                // Turns the saved ordinal back into a Route. For example, a saved 1 gives the
                // second constant, so this relies on the enum order staying the same.
                currentRoute = Route.values()[savedInstanceState.getInt(STATE_ROUTE)];
            }
        }

        if (!App.isOnline()) {
            showNetworkError();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (currentPolyline != null) {
            currentPolyline.remove();
        }

        clearMarkers();
        binding.map.onDestroy();
        // After this, the composite unsubscribes anything added to it at once, so a late loadRoute
        // call would not draw.
        compositeSubscription.unsubscribe();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // currentRoute is null unless it was restored or set before the map was ready, and
        // loadRoute then does nothing.
        loadRoute(currentRoute);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (currentRoute != null) {
            // Only the ordinal is stored, and onCreate reads it back through Route.values().
            outState.putInt(STATE_ROUTE, currentRoute.ordinal());
        }
    }

    public void setOnRouteLoadingFinishedListener(OnRouteLoadingFinishedListener listener) {
        onRouteLoadingFinishedListener = listener;
    }

    public void setOnRouteLoadingStartedListener(OnRouteLoadingStartedListener listener) {
        onRouteLoadingStartedListener = listener;
    }

    /**
     * Adds start and finish markers at the first and last points of the drawn polyline. A
     * single-point route puts both markers on the same spot.
     */
    protected void setRouteMarkers() {
        List<LatLng> points = currentPolyline.getPoints();
        LatLng start = points.get(0);
        LatLng end = points.get(points.size() - 1);
        addMarker(start, R.drawable.start, null);
        addMarker(end, R.drawable.finish, null);
    }
}
