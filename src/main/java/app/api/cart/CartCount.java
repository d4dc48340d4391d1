/*
 * Holds the single integer cart count read from a JSON details object.
 */
package app.api.cart;

import com.google.gson.annotations.SerializedName;

public class CartCount {

  @SerializedName("cartCount")
  public int cartCount;

}
