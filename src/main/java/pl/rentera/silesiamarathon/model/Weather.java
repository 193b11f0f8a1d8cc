/*
 * Holds a single forecast and carries it between screens as a Parcelable.
 */
package pl.rentera.silesiamarathon.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day's forecast: the temperature in degrees Celsius and the icon name.
 */
public class Weather implements Parcelable {

    public double temperature;

    public String icon;

    public static final Creator<Weather> CREATOR = new Creator<Weather>() {
        @Override
        public Weather createFromParcel(Parcel in) {
            return new Weather(in);
        }

        @Override
        public Weather[] newArray(int size) {
            return new Weather[size];
        }
    };

    public Weather() {
    }

    /**
     * Reads temperature and then icon, the order writeToParcel uses; changing only one side would
     * misread the parcel.
     */
    protected Weather(Parcel in) {
        temperature = in.readDouble();
        icon = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(temperature);
        dest.writeString(icon);
    }
}
