/*
 * Steps a position along a polyline's points. setSpeed sets the distance in meters covered per
 * step, and each getNextPoint call advances by that distance and returns a linearly interpolated
 * LatLng. State is the end index of the current segment, the distance already covered on that
 * segment, and leftover distance carried across segment ends.
 */
package pl.rentera.silesiamarathon;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

public class PolylinePoints {

  /**
   * End index of the current segment. 0 means not yet started, and any value past the last index
   * means finished.
   */
  private int currentPoint = 0;

  private float fullSpeed;

  private LatLngInterpolator interpolator =
      new LatLngInterpolator.Linear();

  private float offset = 0;

  private final List<LatLng> points;

  private float speed;

  public PolylinePoints(Polyline polyline) {
    points = polyline.getPoints();
  }

  // Moves along the polyline by the current speed (in meters) and returns the interpolated position.
  public LatLng getNextPoint() {
    LatLng nextPoint;

    // The first call only returns the first point and moves to the first segment, without covering
    // any distance.
    if (currentPoint < 1) {
      currentPoint++;
      nextPoint = points.get(0);
    } else if (currentPoint > points.size() - 1) {
      // Once past the last point, every further call returns the last point.
      nextPoint = points.get(points.size() - 1);
    } else {
      LatLng startPosition = points.get(currentPoint - 1);
      LatLng endPosition = points.get(currentPoint);

      float[] results = new float[1];
      Location.distanceBetween(startPosition.latitude, startPosition.longitude, endPosition.latitude, endPosition.longitude,
          results);
      float distance = results[0];
      float fraction = (offset + speed) / distance;

      // Example: segment 10 m, offset 8, speed 5. Since 13 > 10, 2 m finish this segment and the
      // remaining 3 m are covered on the next segment by the recursive call.
      if (offset + speed > distance) {
        speed -= distance - offset;
        offset = 0;
        currentPoint++;
        nextPoint = getNextPoint();
      } else {
        nextPoint = interpolator.interpolate(fraction, startPosition, endPosition);
        offset += speed;
        // Restores the full step after a step that carried leftover distance over a segment end.
        speed = fullSpeed;
      }
    }

    return nextPoint;
  }

  /**
   * Until this is called, speed is 0 and every call after the first returns the start of the first
   * segment.
   */
  public void setSpeed(float speed) {
    this.speed = speed;
    this.fullSpeed = speed;
  }
}
