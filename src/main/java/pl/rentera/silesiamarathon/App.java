/*
 * Application subclass whose onCreate starts crash reporting and builds the shared AppApi, Cache,
 * Preferences, Radio and two empty lists. These are then exposed through static getters. Every
 * getter, getPhoneId and isOnline rely on onCreate having run first. Before that, the getters
 * return null and the two helper methods have no instance to use.
 */
package pl.rentera.silesiamarathon;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import pl.rentera.jandroid.view.StringHelper;
import pl.rentera.silesiamarathon.model.Runner;

public class App extends Application {
    private static AppApi appApi;
    private static Cache cache;
    private static App instance;
    private static Preferences preferences;
    private static Radio radio;
    private static List<Runner> runners;
    /**
     * The getters hand out these live lists, so any change made through one caller is seen by
     * every other caller.
     */
    private static List<Integer> trackedUserIds;

    public static AppApi getAppApi() {
        return appApi;
    }

    public static Cache getCache() {
        return cache;
    }

    public static App getInstance() {
        return instance;
    }

    public static String getPhoneId() {
        // ANDROID_ID is hashed to a 32-character hex string. If MD5 is unavailable, the raw id is
        // cut to its first 32 characters instead.
        String id = Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);

        try {
            id = StringHelper.md5(id);
        } catch (NoSuchAlgorithmException e) {
            id = id.substring(0, 32);
        }

        return id;
    }

    public static Preferences getPreferences() {
        return preferences;
    }

    public static Radio getRadio() {
        return radio;
    }

    public static List<Runner> getRunners() {
        return runners;
    }

    public static List<Integer> getTrackedUserIds() {
        return trackedUserIds;
    }

    public static boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) instance.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // A null network info means no active network and counts as offline. A network that is
        // present but not connected also counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Crash reporting starts before the helpers below are built, so failures during their
        // construction are reported.
        Fabric.with(this, new Crashlytics());

        // Set before the helpers, since getPhoneId and isOnline read it.
        instance = this;
        appApi = new AppApi(this);
        // The Cache constructor initializes Paper and overwrites all stored route points with
        // empty arrays, so this happens on every app start.
        cache = new Cache(this);
        preferences = new Preferences(this);
        radio = new Radio();
        runners = new ArrayList<>();
        trackedUserIds = new ArrayList<>();
    }
}
