/*
 * Request body holding only the session id, serialized under the key sessionId.
 */
package app.api.cart;

import com.google.gson.annotations.SerializedName;

public class CartListRequest {

  @SerializedName("sessionId")
  public String sessionId;

  public CartListRequest(String sessionId) {
    this.sessionId = sessionId;
  }

}
