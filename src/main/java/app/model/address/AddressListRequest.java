/*
 * Request body that sends only the session id to the address list call.
 */
package app.model.address;

import com.google.gson.annotations.SerializedName;

public class AddressListRequest {

    @SerializedName("sessionId")
    public String sessionId;

    public AddressListRequest(String sessionId) {
        this.sessionId = sessionId;
    }
}
