/*
 * Request body sent as JSON with three strings: the session id, a transaction reference number,
 * and a payment id under its own annotated key.
 */
package app.api.deal;

import com.google.gson.annotations.SerializedName;

public class PaymentRequest {

  @SerializedName("sessionId")
  public String sessionId;

  /**
   * Uses the same JSON key as the txnRefNo field of PaymentTxn.
   */
  @SerializedName("txnRefNo")
  public String txnRefNo;

  @SerializedName("razorpayPaymentId")
  public String razorpayPaymentId;

  public PaymentRequest(String sessionId, String txnRefNo, String razorpayPaymentId) {
    this.sessionId = sessionId;
    this.txnRefNo = txnRefNo;
    this.razorpayPaymentId = razorpayPaymentId;
  }

}
