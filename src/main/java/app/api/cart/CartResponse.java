/*
 * Response envelope whose details object is parsed into a CartHolder with its item list.
 */
package app.api.cart;

import com.google.gson.annotations.SerializedName;

public class CartResponse {

  @SerializedName("message")
  public String message;

  @SerializedName("code")
  public String code;

  @SerializedName("details")
  public CartHolder details;

}
