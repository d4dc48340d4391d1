package app.order;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Order {

    /**
     * Shared order list; read it through getOrders.
     */
    public volatile static ArrayList<Order> orders;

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
    public static ArrayList<Order> getOrders() {
        // A null list, at start or after setOrders(null), is replaced by a new empty one.
        if (orders == null) {
            orders = new ArrayList<Order>();
        }
        return orders;
    }

    public static void setOrders(ArrayList<Order> orders) {
        Order.orders = orders;
    }
}
