/*
 * Action names for local broadcasts handled by LocalBroadcastReceiver, plus the extra key that
 * carries a Location.
 */
package pl.rentera.silesiamarathon;

interface Events {

  String AUTH_ERROR = "AuthError";

  String GPS_PROVIDER_DISABLED = "GpsProviderDisabled";

  String LOCATION_CHANGE = "LocationChange";

  String SET_PHONE_ID_ERROR = "SetPhoneIdError";

  interface Extras {

    String Location = "ExtraLocation";
  }
}
