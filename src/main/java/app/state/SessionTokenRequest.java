package app.state;

import com.google.gson.annotations.SerializedName;

/**
 * Same single-field body as the other session-only requests.
 */
public class SessionTokenRequest {
	@SerializedName("sessionId")
	public String sessionId;
	
	public SessionTokenRequest(final String sessionId) {
		this.sessionId = sessionId;
	}
}
