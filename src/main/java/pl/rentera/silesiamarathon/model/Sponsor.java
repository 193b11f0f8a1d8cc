/*
 * Sponsor entry: the JSON banner key fills logo, and the other fields map by name.
 */
package pl.rentera.silesiamarathon.model;

import com.google.gson.annotations.SerializedName;

public class Sponsor {

    public String name;

    @SerializedName("banner")
    public String logo;

    public String categories;

    public String localizedCategory;
}
