/*
 * Request body for adding a deal to the cart: session and location ids as strings plus a numeric
 * deal id, written as JSON under the annotated keys.
 */
package app.api.cart;

import com.google.gson.annotations.SerializedName;

public class CartAddRequest {

  @SerializedName("sessionId")
  public String sessionId;

  @SerializedName("locationId")
  public String locationId;

  @SerializedName("dealId")
  public long dealId;

  public CartAddRequest(String sessionId, String locationId, long dealId) {
    this.sessionId = sessionId;
    this.locationId = locationId;
    this.dealId = dealId;
  }

}
