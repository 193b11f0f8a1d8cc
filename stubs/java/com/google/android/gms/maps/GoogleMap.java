// Stand-in for the Google Maps SDK's GoogleMap (not the real SDK): renders nothing, but keeps the
// markers and polylines on it (removed ones drop out) and the last camera update, so a run can
// see what was drawn. Use on the main thread only.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraUpdate cameraUpdate;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /**
     * Only stores the update; unlike the real map, never throws for bounds before layout.
     */
    public void moveCamera(CameraUpdate update) {
        cameraUpdate = update;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The markers now on the map (a read-only live view). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** The polylines now on the map (a read-only live view). */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    /** The last update given to moveCamera, or null. */
    public CameraUpdate getCameraUpdate() {
        return cameraUpdate;
    }
}
