/*
 * Gson request body carrying a session id and a location id, both stored by the constructor
 * exactly as passed, null included.
 */
package app.home.model;

import com.google.gson.annotations.SerializedName;

public class HomeRequest
{
    public HomeRequest(String sessionId, String locationId)
    {
        this.sessionId = sessionId;
        this.locationId = locationId;
    }

    @SerializedName("sessionId")
    public String sessionId;

    @SerializedName("locationId")
    public String locationId;
}
