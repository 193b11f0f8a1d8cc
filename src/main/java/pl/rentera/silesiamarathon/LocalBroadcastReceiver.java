/*
 * Registers itself with LocalBroadcastManager for the four Events actions as soon as it is built.
 * GPS, phone-id and auth errors show a toast, and auth errors also open LoginActivity. After any
 * of these errors, location sharing is turned off through OnShareLocationListener if that listener
 * reports sharing as on. Location changes go only to OnLocationChangeListener. Listeners are set
 * through Builder after registration, so an event that arrives earlier finds them null and skips
 * them.
 */
package pl.rentera.silesiamarathon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import pl.rentera.silesiamarathon.activity.LoginActivity;

public class LocalBroadcastReceiver extends BroadcastReceiver {

  /**
   * Context from construction, used to start LoginActivity; toasts use the context passed to
   * onReceive instead.
   */
  private Context context;

  private OnLocationChangeListener onLocationChangeListener;

  private OnShareLocationListener onShareLocationListener;

  protected LocalBroadcastReceiver(Context context) {
    this.context = context;

    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(Events.AUTH_ERROR);
    intentFilter.addAction(Events.GPS_PROVIDER_DISABLED);
    intentFilter.addAction(Events.LOCATION_CHANGE);
    intentFilter.addAction(Events.SET_PHONE_ID_ERROR);
    // Registration happens in the constructor, so the receiver listens before Builder sets any
    // listener.
    LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (Events.GPS_PROVIDER_DISABLED.equals(intent.getAction())) {
      Toast.makeText(context, R.string.gps_error, Toast.LENGTH_SHORT).show();
    } else if (Events.SET_PHONE_ID_ERROR.equals(intent.getAction())) {
      Toast.makeText(context, R.string.set_phone_id_error, Toast.LENGTH_SHORT).show();
    } else if (Events.AUTH_ERROR.equals(intent.getAction())) {
      Toast.makeText(context, R.string.auth_error, Toast.LENGTH_SHORT).show();

      if (this.context != null) {
        // Opens the login screen using the constructor's context.
        this.context.startActivity(new Intent(this.context, LoginActivity.class));
      }
    } else if (Events.LOCATION_CHANGE.equals(intent.getAction())) {
      if (onLocationChangeListener != null) {
        // The Location is read from the Events.Extras.Location extra; if the extra is missing, the
        // listener receives null.
        onLocationChangeListener.onLocationChange(intent.getParcelableExtra(Events.Extras.Location));
      }
      // A location change never reaches the share step, so a new fix does not stop sharing.
      return;
    }

    // An error event ends sharing, so the share step turns it off (stopping the service) while it
    // is active.
    if (onShareLocationListener != null && onShareLocationListener.isSharingLocation()) {
      onShareLocationListener.onShareLocation();
    }
  }

  public interface OnLocationChangeListener {

    void onLocationChange(Location location);
  }

  /**
   * The receiver checks isSharingLocation before each call to onShareLocation, so onShareLocation
   * is never called from here while sharing is off.
   */
  public interface OnShareLocationListener {

    boolean isSharingLocation();

    void onShareLocation();
  }

  /**
   * Builder creates and registers the receiver in its constructor, the setters write straight into
   * that instance, and build returns it. A setter called after build therefore still changes the
   * built receiver.
   */
  public static class Builder {

    private LocalBroadcastReceiver receiver;

    public Builder(Context context) {
      receiver = new LocalBroadcastReceiver(context);
    }

    public LocalBroadcastReceiver build() {
      return receiver;
    }

    public Builder setOnLocationChangeListener(OnLocationChangeListener onLocationChangeListener) {
      receiver.onLocationChangeListener = onLocationChangeListener;
      return this;
    }

    public Builder setOnShareLocationListener(OnShareLocationListener onShareLocationListener) {
      receiver.onShareLocationListener = onShareLocationListener;
      return this;
    }
  }
}
