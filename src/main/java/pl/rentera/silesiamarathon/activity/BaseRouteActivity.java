/*
 * Adds route switching and point-of-interest markers on top of MapActivity. The three map buttons
 * call loadRoute with a fixed Route. The options dialog lists every RouteOption and toggles it in
 * the shared options set; setOptions then removes the old markers and draws the points of each
 * chosen option. Points come from the cache, or else from an API request whose reply is drawn only
 * if its route and option are still current. RouteTrackingActivity calls setOptions again whenever
 * a route finishes loading.
 */
package pl.rentera.silesiamarathon.activity;

import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.Route;
import pl.rentera.silesiamarathon.RouteOption;
import pl.rentera.silesiamarathon.adapter.RouteOptionsAdapter;
import pl.rentera.silesiamarathon.model.RoutePoint;

/**
 * A route map with the three route buttons and the route options: for each chosen option the
 * points of the current route are shown as markers.
 */
public abstract class BaseRouteActivity<DB extends ViewDataBinding> extends MapActivity<DB> {

    /**
     * The chosen options. The same set object is handed to RouteOptionsAdapter when the dialog
     * opens.
     */
    protected EnumSet<RouteOption> options = EnumSet.noneOf(RouteOption.class);
    /**
     * Markers drawn for the options, kept so the next setOptions call can remove them.
     */
    private List<Marker> optionMarkers = new ArrayList<>();
    /**
     * Null until onRouteOptions first opens the dialog.
     */
    private RouteOptionsAdapter optionsAdapter;

    public void onMapButtonClick(View v) {
        // Ids other than the three buttons fall through and do nothing.
        switch (v.getId()) {
            case R.id.button1:
                loadRoute(Route.MARATHON);
                break;
            case R.id.button2:
                loadRoute(Route.HALF_MARATHON);
                break;
            case R.id.button3:
                loadRoute(Route.MINI_MARATHON);
                break;
        }
    }

    public void onRouteOptionClick(View view) {
        RouteOption routeOption = (RouteOption) view.getTag();

        // remove returns false when the option was absent, and the add then puts it in. Each click
        // is therefore a toggle: absent becomes present, present becomes absent.
        if (!options.remove(routeOption)) {
            options.add(routeOption);
        }

        optionsAdapter.notifyDataSetChanged();
        // Redraws the markers for the whole set, not just the option that was toggled.
        setOptions(options);
    }

    public void onRouteOptions(View view) {
        RecyclerView recycler = new RecyclerView(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built each time the dialog opens, replacing the one that
        // onRouteOptionClick notifies.
        optionsAdapter = new RouteOptionsAdapter(Arrays.asList(RouteOption.values()), options);
        recycler.setAdapter(optionsAdapter);

        new AlertDialog.Builder(this)
                .setView(recycler)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Shows the points of each option for the current route: from the cache when it holds any,
     * else from the API, saved back to the cache.
     */
    protected void setOptions(EnumSet<RouteOption> options) {
        // Stored first so that replies still in flight are checked against the latest set.
        this.options = options;

        for (Marker marker : optionMarkers) {
            marker.remove();
        }

        optionMarkers.clear();
        Route route = getCurrentRoute();

        // Old markers are removed even when there is no route or map yet, so nothing stale stays
        // on screen.
        if (route == null || getMap() == null) {
            return;
        }

        for (RouteOption routeOption : options) {
            RoutePoint[] routePoints = App.getCache().readRoutePoints(route, routeOption);

            if (routePoints != null && routePoints.length > 0) {
                addRoutePoints(routePoints);
            } else {
                getCompositeSubscription().add(App.getAppApi().getRoutePoints(route, routeOption).subscribe(points -> {
                    App.getCache().saveRoutePoints(points, route, routeOption);

                    // A reply that arrives after the route changed, or after its option was turned
                    // off, is still cached but not drawn. Markers of one route therefore never
                    // land on another.
                    if (route == getCurrentRoute() && this.options.contains(routeOption)) {
                        addRoutePoints(points);
                    }
                }, throwable -> handleError(throwable)));
            }
        }
    }

    private void addRoutePoints(RoutePoint[] routePoints) {
        for (RoutePoint routePoint : routePoints) {
            // Every point gets the same ic_route icon and uses the point's title as the marker
            // title.
            optionMarkers.add(addMarker(new LatLng(routePoint.lat, routePoint.lng), R.drawable.ic_route, routePoint.title));
        }
    }
}
