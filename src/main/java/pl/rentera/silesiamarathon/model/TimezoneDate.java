/*
 * A date paired with a timezone name. It goes into a Parcel as epoch milliseconds followed by the
 * timezone string, and User's birth date uses this type.
 */
package pl.rentera.silesiamarathon.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class TimezoneDate implements Parcelable {

    public Date date;
    public String timezone;

    public TimezoneDate() {
    }

    protected TimezoneDate(Parcel in) {
        // Read order mirrors writeToParcel: the long first, then the string.
        this.date = new Date(in.readLong());
        this.timezone = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // date must be non-null here, because getTime is called on it unconditionally.
        parcel.writeLong(date.getTime());
        parcel.writeString(timezone);
    }

    public static final Creator<TimezoneDate> CREATOR = new Creator<TimezoneDate>() {
        @Override
        public TimezoneDate createFromParcel(Parcel in) {
            return new TimezoneDate(in);
        }

        @Override
        public TimezoneDate[] newArray(int size) {
            return new TimezoneDate[size];
        }
    };
}
