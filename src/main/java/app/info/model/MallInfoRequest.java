/*
 * Gson request body with a session id and a location id, stored by the constructor as given, null
 * included.
 */
package app.info.model;

import com.google.gson.annotations.SerializedName;

public class MallInfoRequest
{
    public MallInfoRequest(String sessionId, String locationId)
    {
        this.sessionId = sessionId;
        this.locationId = locationId;
    }

    @SerializedName("sessionId")
    public String sessionId;

    @SerializedName("locationId")
    public String locationId;
}
