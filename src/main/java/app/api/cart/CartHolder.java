/*
 * Wraps the cart item list from a response and keeps one process-wide current instance in a
 * volatile static field, so a value set on one thread is visible to readers on others.
 */
package app.api.cart;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CartHolder {

  @SerializedName("cartList")
  public ArrayList<CartItem> cartList;

  public static volatile CartHolder current;

  public static void setCurrent(CartHolder current) {
    CartHolder.current = current;
  }

  public static CartHolder getCurrent() {
    return current;
  }
}
