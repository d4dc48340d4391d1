package app.product.model;

import com.google.gson.annotations.SerializedName;

/**
 * Same JSON shape as SessionKeyRequest and SessionRequest: just sessionId.
 */
public class SessionIdRequest
{
    public SessionIdRequest(String sessionId)
    {
        this.sessionId = sessionId;
    }

    @SerializedName("sessionId")
    public String sessionId;
}
