/*
 * Request body that carries only a session id, which Gson writes under the key sessionId.
 */
package app.order;

import com.google.gson.annotations.SerializedName;

public class OrdersRequest {

    @SerializedName("sessionId")
    public String sessionId;

    public OrdersRequest(String sessionId) {
        this.sessionId = sessionId;
    }
}
