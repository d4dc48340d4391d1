package app.order;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CartItem {

    /**
     * Shared cart list; read it through getCartItems.
     */
    public volatile static ArrayList<CartItem> cartItems;

    @SerializedName("name")
    public String name;

    @SerializedName("ecode")
    public String eCode;

    @SerializedName("image")
    public String image;

    /**
     * Boxed Double, so null when the price key is absent.
     */
    @SerializedName("price")
    public Double price;

    @SerializedName("orderNo")
    public String orderNo;

    @SerializedName("qty")
    public String quantity;

    // shared list, created on first access
    public static ArrayList<CartItem> getCartItems() {
        // A null list, at start or after setCartItems(null), is replaced by a new empty one.
        if (cartItems == null) {
            cartItems = new ArrayList<CartItem>();
        }
        return cartItems;
    }

    public static void setCartItems(ArrayList<CartItem> cartItems) {
        CartItem.cartItems = cartItems;
    }
}
