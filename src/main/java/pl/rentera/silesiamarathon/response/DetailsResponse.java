/*
 * Generic single-object response: the payload is in data and the error text is under err.
 */
package pl.rentera.silesiamarathon.response;

import com.google.gson.annotations.SerializedName;

public class DetailsResponse<T> {

    public T data;

    @SerializedName("err")
    public String error;
}
