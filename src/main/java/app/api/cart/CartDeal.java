/*
 * One cart line sent at checkout: a numeric deal id, the amount kept as a string, and an integer
 * quantity.
 */
package app.api.cart;

import com.google.gson.annotations.SerializedName;

public class CartDeal {

  @SerializedName("dealId")
  public long dealId;

  @SerializedName("amount")
  public String amount;

  @SerializedName("quantity")
  public int quantity;

  public CartDeal(long dealId, String amount, int quantity) {
    this.dealId = dealId;
    this.amount = amount;
    this.quantity = quantity;
  }

}
