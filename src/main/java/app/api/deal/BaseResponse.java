/*
 * Minimal response shape: a message and a code, each a string.
 */
package app.api.deal;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

  @SerializedName("message")
  public String message;

  @SerializedName("code")
  public String code;

}
