/*
 * Position report body built from an Android Location. It copies latitude, longitude and accuracy
 * in meters, and adds the phone id and an integer time.
 */
package pl.rentera.silesiamarathon.request;

import android.location.Location;

public class SetPositionRequest {

    public double lng;

    public double lat;

    public float acc;

    public String phoneId;

    public int time;

    public SetPositionRequest(Location location, String phoneId, int time) {
        this.lat = location.getLatitude();
        this.lng = location.getLongitude();
        this.acc = location.getAccuracy();
        this.phoneId = phoneId;
        this.time = time;
    }
}
