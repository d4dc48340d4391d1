/*
 * Response with only a message and a code, both strings read from JSON.
 */
package app.api.cart;

import com.google.gson.annotations.SerializedName;

public class CartMessageResponse {

  @SerializedName("message")
  public String message;

  @SerializedName("code")
  public String code;

}
