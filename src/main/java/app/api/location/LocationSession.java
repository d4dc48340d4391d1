/*
 * Session id paired with an integer location id, with the same fields and keys as
 * SessionLocationRequest.
 */
package app.api.location;

import com.google.gson.annotations.SerializedName;

public class LocationSession {

  @SerializedName("sessionId")
  public String sessionId;

  @SerializedName("locationId")
  public int locationId;

  public LocationSession(String sessionId, int locationId) {
    this.sessionId = sessionId;
    this.locationId = locationId;
  }

}
