/*
 * Registers the phone id with the server and then shares the device's position while running. Once
 * the server accepts the id, the id is cached, an ongoing notification is posted and GPS updates
 * are requested on this listener. Each fix is sent to the server with the cached session and phone
 * ids, and is also broadcast locally. Failures and a disabled GPS are reported as local broadcasts
 * whose action names the event, and onDestroy undoes the notification and the GPS request.
 */
package pl.rentera.silesiamarathon;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import pl.rentera.silesiamarathon.activity.RouteTrackingActivity;

import rx.Subscription;

public class ShareLocationService extends Service implements LocationListener {

	/**
	 * Minimum interval between GPS updates: 60000 ms is one minute.
	 */
	public static final int REFRESH_FREQUENCY_MILISECONDS = 60000;

	private NotificationManager notificationManager;
	private LocationManager locationManager;
	private Subscription subscription;

	/**
	 * Scans all running services (Integer.MAX_VALUE sets no limit) and matches this class's name.
	 */
	public static boolean isRunning(Context ctx) {
		ActivityManager manager = (ActivityManager)ctx.getSystemService(Context.ACTIVITY_SERVICE);
		for(ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if(ShareLocationService.class.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		// Returns null because the service is only started, never bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		String phoneId = App.getPhoneId();
		subscription = App.getAppApi().setPhoneId(App.getCache().readSessionId(), phoneId)
		.subscribe(response -> {
			// The error "user_not_found" is an auth failure. Any other reply whose data is not 1
			// is treated as a failed registration.
			if(!TextUtils.isEmpty(response.error) && response.error.equals("user_not_found")) {
				onSetPhoneIdError(Events.AUTH_ERROR);
			}
			else if(!response.data.equals(1)) {
				onSetPhoneIdError(Events.SET_PHONE_ID_ERROR);
			}
			else {
				// The id is cached only after the server accepts it, because onLocationChanged
				// reads it back from the cache.
				App.getCache().savePhoneId(phoneId);
				Notification notification = new Notification.Builder(this)
						.setContentTitle(getString(R.string.app_name))
						.setContentText(getString(R.string.sharing_location))
						.setSmallIcon(R.drawable.ic_share_location_notification)
						.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, RouteTrackingActivity.class), 0))
						.setAutoCancel(false)
						.setOngoing(true)
						.getNotification();

				notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
				// Notification id 0 must match the cancel in onDestroy.
				notificationManager.notify(0, notification);

				locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
				if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
					// The 2 is the minimum distance in metres between updates, on top of the
					// one-minute interval.
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, REFRESH_FREQUENCY_MILISECONDS, 2, this);
				}
				else {
					stopSelf();
					LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(Events.GPS_PROVIDER_DISABLED));
				}
			}
		},
		throwable -> onSetPhoneIdError(Events.SET_PHONE_ID_ERROR));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// A registration still pending is dropped, so its answer starts nothing on a stopped service.
		subscription.unsubscribe();
		// The notification and location managers are set only on the success path, so they can
		// still be null here.
		if (notificationManager != null) {
			notificationManager.cancel(0);
		}
		if(locationManager != null) {
			locationManager.removeUpdates(this);
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		String sessionId = App.getCache().readSessionId();
		String phoneId = App.getCache().readPhoneId();
		// Seconds since the epoch, narrowed to int.
		int time = (int)(System.currentTimeMillis() / 1000);

		// The upload's result and errors are ignored, and the local broadcast is sent either way.
		App.getAppApi().setPosition(sessionId, phoneId, time, location).subscribe(isSuccess -> {}, throwable -> {});

		Intent eventIntent = new Intent(Events.LOCATION_CHANGE);
		eventIntent.putExtra(Events.Extras.Location, location);
		LocalBroadcastManager.getInstance(this).sendBroadcast(eventIntent);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {
		// Only the GPS provider was requested, so only its loss stops the service.
		if (LocationManager.GPS_PROVIDER.equals(provider)) {
			stopSelf();
			LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(Events.GPS_PROVIDER_DISABLED));
		}
	}

	private void onSetPhoneIdError(String error) {
		// The event name doubles as the intent action that receivers filter on.
		LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(error));
	}
}
