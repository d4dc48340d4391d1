/*
 * Holds a transaction reference number from a response, with one shared current instance kept in a
 * volatile static field.
 */
package app.api.deal;

import com.google.gson.annotations.SerializedName;

public class PaymentTxn {

  @SerializedName("txnRefNo")
  public String txnRefNo;

  public static volatile PaymentTxn current;

  public static void setCurrent(PaymentTxn current) {
    PaymentTxn.current = current;
  }

  public static PaymentTxn getCurrent() {
    return current;
  }

}
