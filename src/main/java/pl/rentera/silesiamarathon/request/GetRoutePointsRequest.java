/*
 * Request body for route points, with two integer parameters.
 */
package pl.rentera.silesiamarathon.request;

import com.google.gson.annotations.SerializedName;

public class GetRoutePointsRequest {


    /**
     * eventId is sent under the JSON key type, and type under the key markers.
     */
    @SerializedName("type")
    public int eventId;

    @SerializedName("markers")
    public int type;

    public GetRoutePointsRequest(int eventId, int type) {
        this.eventId = eventId;
        this.type = type;
    }
}
