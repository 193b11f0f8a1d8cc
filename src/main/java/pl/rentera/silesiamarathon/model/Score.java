/*
 * One result row, which Gson fills from the server's short keys and which Android components pass
 * to each other as a Parcel. The Parcel order differs from the order the fields are declared in,
 * so the Parcel constructor and writeToParcel must stay in step. Both use place, first name, last
 * name, score, category and number, then the three split times.
 */
package pl.rentera.silesiamarathon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Score implements Parcelable {

    @SerializedName("msc")
    public String place;

    @SerializedName("nr")
    public String number;

    @SerializedName("nazwisko")
    public String lastName;

    @SerializedName("imie")
    public String firstName;

    @SerializedName("kategoria")
    public String category;

    @SerializedName("wynik")
    public String score;

    @SerializedName("10km")
    public String score10km;

    @SerializedName("20km")
    public String score20km;

    @SerializedName("30km")
    public String score30km;

    /**
     * Lets Android rebuild Score objects and arrays from a Parcel, as the Parcelable contract
     * requires.
     */
    public static final Creator<Score> CREATOR = new Creator<Score>() {
        @Override
        public Score createFromParcel(Parcel in) {
            return new Score(in);
        }

        @Override
        public Score[] newArray(int size) {
            return new Score[size];
        }
    };

    /**
     * Gson can create instances through this no-argument constructor before it fills the fields.
     */
    public Score() {

    }

    /**
     * Reads strings in exactly the order writeToParcel wrote them; every field is a string, so a
     * mismatch would silently put values in the wrong fields.
     */
    protected Score(Parcel in) {
        place = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        score = in.readString();
        category = in.readString();
        number = in.readString();
        score10km = in.readString();
        score20km = in.readString();
        score30km = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(place);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(score);
        dest.writeString(category);
        dest.writeString(number);
        dest.writeString(score10km);
        dest.writeString(score20km);
        dest.writeString(score30km);
    }
}
