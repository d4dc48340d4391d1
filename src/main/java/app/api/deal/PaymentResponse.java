/*
 * Response envelope whose details object is parsed into a PaymentTxn holding the transaction
 * reference.
 */
package app.api.deal;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse {

  @SerializedName("message")
  public String message;

  @SerializedName("code")
  public String code;

  @SerializedName("details")
  public PaymentTxn details;

}
