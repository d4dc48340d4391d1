/*
 * Gson response wrapper with code and message strings and the parsed StoreDetails under details.
 */
package app.store.model;

import com.google.gson.annotations.SerializedName;

public class StoreResponse
{
    public StoreResponse()
    {
    }

    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String message;

    @SerializedName("details")
    public StoreDetails details;
}
