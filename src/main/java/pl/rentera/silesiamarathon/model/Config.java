/*
 * Holds the event start time that Gson parses from the start_date key.
 */
package pl.rentera.silesiamarathon.model;

import com.google.gson.annotations.SerializedName;

public class Config {

    @SerializedName("start_date")
    public long startDate;
}
