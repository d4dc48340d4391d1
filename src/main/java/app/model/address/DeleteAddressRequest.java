/*
 * Delete request that pairs the session id with an int addressId, which Gson writes as a JSON
 * number.
 */
package app.model.address;

import com.google.gson.annotations.SerializedName;

public class DeleteAddressRequest {

    @SerializedName("sessionId")
    public String sessionId;
    @SerializedName("addressId")
    public int addressId;

    public DeleteAddressRequest(String sessionId, int addressId) {
        this.sessionId = sessionId;
        this.addressId = addressId;
    }
}
