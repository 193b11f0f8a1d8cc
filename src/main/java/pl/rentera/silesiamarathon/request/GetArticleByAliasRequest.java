/*
 * Request body asking for an article by alias; Gson sends the update timestamp under the
 * update_timestamp key.
 */
package pl.rentera.silesiamarathon.request;

import com.google.gson.annotations.SerializedName;

public class GetArticleByAliasRequest {

    public String alias;

    @SerializedName("update_timestamp")
    public int updateTimestamp;

    public GetArticleByAliasRequest(String alias, int updateTimestamp) {
        this.alias = alias;
        this.updateTimestamp = updateTimestamp;
    }
}
