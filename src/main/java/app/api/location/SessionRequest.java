/*
 * Request body holding only the session id, written under the key sessionId.
 */
package app.api.location;

import com.google.gson.annotations.SerializedName;

public class SessionRequest {

  @SerializedName("sessionId")
  public String sessionId;

  public SessionRequest(String sessionId) {
    this.sessionId = sessionId;
  }

}
