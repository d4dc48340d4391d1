/*
 * Request body naming a cart entry by its numeric id together with the session id, sent as JSON.
 */
package app.api.cart;

import com.google.gson.annotations.SerializedName;

public class CartRemoveRequest {

  @SerializedName("sessionId")
  public String sessionId;

  @SerializedName("cartId")
  public long cartId;

  public CartRemoveRequest(String sessionId, long cartId) {
    this.sessionId = sessionId;
    this.cartId = cartId;
  }

}
