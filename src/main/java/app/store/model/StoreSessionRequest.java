/*
 * Gson request body pairing a session id with a store id, both stored by the constructor as
 * passed.
 */
package app.store.model;

import com.google.gson.annotations.SerializedName;

public class StoreSessionRequest
{
    public StoreSessionRequest(String sessionId, String storeId)
    {
        this.sessionId = sessionId;
        this.storeId = storeId;
    }

    @SerializedName("sessionId")
    public String sessionId;

    @SerializedName("storeId")
    public String storeId;
}
