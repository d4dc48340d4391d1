/*
 * Request body with the session id and an integer location id; CartAddRequest sends the location
 * id as a string instead.
 */
package app.api.deal;

import com.google.gson.annotations.SerializedName;

public class SessionLocationRequest {

  @SerializedName("sessionId")
  public String sessionId;

  @SerializedName("locationId")
  public int locationId;

  public SessionLocationRequest(String sessionId, int locationId) {
    this.sessionId = sessionId;
    this.locationId = locationId;
  }

}
