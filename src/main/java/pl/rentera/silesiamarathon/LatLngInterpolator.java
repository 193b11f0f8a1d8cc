package pl.rentera.silesiamarathon;

import com.google.android.gms.maps.model.LatLng;

/**
 * Finds the position at a fraction of the way from one point to another.
 */
public interface LatLngInterpolator {

    LatLng interpolate(float fraction, LatLng a, LatLng b);

    class Linear implements LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            // A plain blend of degrees: fraction 0 gives a and 1 gives b. For example, 0.25 of the
            // way from latitude 50 to 54 gives 51.
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lng = (b.longitude - a.longitude) * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }
}
