/*
 * Request body pairing the session id with a deal id; here the deal id is a string.
 */
package app.api.deal;

import com.google.gson.annotations.SerializedName;

public class DealRequest {

  @SerializedName("sessionId")
  public String sessionId;

  @SerializedName("dealId")
  public String dealId;

  public DealRequest(String sessionId, String dealId) {
    this.sessionId = sessionId;
    this.dealId = dealId;
  }

}
