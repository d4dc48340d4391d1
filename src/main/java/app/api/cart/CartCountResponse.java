/*
 * Response envelope whose details object carries the cart count, alongside message and code
 * strings.
 */
package app.api.cart;

import com.google.gson.annotations.SerializedName;

public class CartCountResponse {

  @SerializedName("message")
  public String message;

  @SerializedName("code")
  public String code;

  @SerializedName("details")
  public CartCount details;

}
