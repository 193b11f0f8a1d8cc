/*
 * Holds one run entry as Gson reads it from JSON; the annotations map JSON keys onto differently
 * named fields. The entry is carried between screens as a Parcelable whose read and write orders
 * must match.
 */
package pl.rentera.silesiamarathon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A user's entry for one run: paid status 2 is paid and 3 hides the paid line; a start number of
 * 0 means none is assigned yet.
 */
public class Run implements Parcelable {

    public int id;

    @SerializedName("title")
    public String titlepl;

    @SerializedName("number")
    public int startNumber;

    @SerializedName("paid_status")
    public int paidStatus;

    @SerializedName("start_date")
    public TimezoneDate startDate;

    public static final Creator<Run> CREATOR = new Creator<Run>() {
        @Override
        public Run createFromParcel(Parcel in) {
            return new Run(in);
        }

        @Override
        public Run[] newArray(int size) {
            return new Run[size];
        }
    };

    public Run() {
    }

    /**
     * Must follow writeToParcel's order. startDate is a nested Parcelable read with TimezoneDate's
     * class loader, and a null written there reads back as null.
     */
    protected Run(Parcel in) {
        id = in.readInt();
        titlepl = in.readString();
        startNumber = in.readInt();
        paidStatus = in.readInt();
        startDate = in.readParcelable(TimezoneDate.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(titlepl);
        dest.writeInt(startNumber);
        dest.writeInt(paidStatus);
        // The nested date writes itself, receiving the same flags.
        dest.writeParcelable(startDate, flags);
    }
}
