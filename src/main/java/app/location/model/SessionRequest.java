package app.location.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that carries only the session id, serialized as "sessionId".
 */
public class SessionRequest
{
    public SessionRequest(String sessionId)
    {
        this.sessionId = sessionId;
    }

    @SerializedName("sessionId")
    public String sessionId;
}
