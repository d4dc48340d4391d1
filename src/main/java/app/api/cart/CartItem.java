package app.api.cart;

import com.google.gson.annotations.SerializedName;

/**
 * One cart line; itemId is the id that location/deleteCartItem takes as cartId.
 */
public class CartItem {
  @SerializedName("itemId")
  public long itemId;
  @SerializedName("dealId")
  public long dealId;
  @SerializedName("name")
  public String name;
  @SerializedName("price")
  public double price;
  @SerializedName("quantity")
  public int quantity;
  @SerializedName("image")
  public String image;
}
