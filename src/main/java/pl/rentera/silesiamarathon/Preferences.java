/*
 * Stores the race start time in the default shared preferences as epoch milliseconds and returns
 * it as a Joda DateTime.
 */
package pl.rentera.silesiamarathon;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.joda.time.DateTime;

public class Preferences {

    private final SharedPreferences sharedPreferences;

    public Preferences(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public DateTime getStartTime() {
        long startTime = sharedPreferences.getLong(Keys.START_TIME, 0);
        // A missing value, or a stored 0, falls back to a fixed default start at 9:00 in the
        // device's default time zone.
        return startTime > 0 ? new DateTime(startTime) : new DateTime(2016, 10, 2, 9, 0);
    }

    public void setStartTime(long startTime) {
        // apply writes to disk asynchronously, but the in-memory preferences update at once, so
        // getStartTime sees the new value immediately.
        sharedPreferences.edit().putLong(Keys.START_TIME, startTime).apply();
    }

    private interface Keys {
        String START_TIME = "StartTime";
    }
}
