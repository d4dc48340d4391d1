/*
 * Response envelope whose details object is parsed into a DealDetails instance.
 */
package app.api.deal;

import com.google.gson.annotations.SerializedName;

public class DealResponse {

  @SerializedName("message")
  public String message;

  @SerializedName("code")
  public String code;

  @SerializedName("details")
  public DealDetails details;

}
