/*
 * Gson request body holding only a session id, serialized under the key sessionId.
 */
package app.location.model;

import com.google.gson.annotations.SerializedName;

public class LocationListRequest
{
    public LocationListRequest(String sessionId)
    {
        this.sessionId = sessionId;
    }

    @SerializedName("sessionId")
    public String sessionId;
}
