package app.model.address;

import com.google.gson.annotations.SerializedName;

/**
 * Request body carrying only the session id, under key sessionId.
 */
public class SessionRequest {

    @SerializedName("sessionId")
    public String sessionId;

    public SessionRequest(String sessionId) {
        this.sessionId = sessionId;
    }
}
