package pl.rentera.silesiamarathon.model;

import android.os.Parcel;

/**
 * A place worth seeing near the route; it carries the same fields as an article.
 */
public class Place extends Article {

    /**
     * Without its own CREATOR, unparcelling would give an Article instead of a Place.
     */
    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    public Place() {
    }

    /**
     * The parcel layout is Article's.
     */
    protected Place(Parcel in) {
        super(in);
    }
}
