/*
 * A titled map point whose title, lat and lng keys Gson fills by name.
 */
package pl.rentera.silesiamarathon.model;

import com.google.gson.annotations.SerializedName;

public class RoutePoint {

    @SerializedName("title")
    public String title;

    public double lat;

    public double lng;
}
