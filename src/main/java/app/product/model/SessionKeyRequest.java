package app.product.model;

import com.google.gson.annotations.SerializedName;

/**
 * Serializes to a single "sessionId" key, the same as SessionIdRequest.
 */
public class SessionKeyRequest
{
    public SessionKeyRequest(String sessionId)
    {
        this.sessionId = sessionId;
    }

    @SerializedName("sessionId")
    public String sessionId;
}
