/*
 * Gson model of an orders reply: a code, a message and the Order entries under details.
 */
package app.order;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrdersResponse {

    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String message;

    @SerializedName("details")
    public ArrayList<Order> details;
}
