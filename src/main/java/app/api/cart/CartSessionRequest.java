/*
 * Request body with just the session id, the same shape as CartListRequest and SessionRequest.
 */
package app.api.cart;

import com.google.gson.annotations.SerializedName;

public class CartSessionRequest {

  @SerializedName("sessionId")
  public String sessionId;

  public CartSessionRequest(String sessionId) {
    this.sessionId = sessionId;
  }

}
