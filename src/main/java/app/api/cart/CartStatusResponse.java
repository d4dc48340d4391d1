/*
 * Response carrying only a message and a code, both as strings.
 */
package app.api.cart;

import com.google.gson.annotations.SerializedName;

public class CartStatusResponse {

  @SerializedName("message")
  public String message;

  @SerializedName("code")
  public String code;

}
