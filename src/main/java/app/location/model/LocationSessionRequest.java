package app.location.model;

import com.google.gson.annotations.SerializedName;

/**
 * Serializes to sessionId and locationId, identical in shape to MallInfoRequest and
 * HomeRequest.
 */
public class LocationSessionRequest
{
    public LocationSessionRequest(String sessionId, String locationId)
    {
        this.sessionId = sessionId;
        this.locationId = locationId;
    }

    @SerializedName("sessionId")
    public String sessionId;

    @SerializedName("locationId")
    public String locationId;
}
