package app.store;

import com.google.gson.annotations.SerializedName;

/**
 * Serialises to the same sessionId body as the banner package's class.
 */
public class SessionRequest {
	@SerializedName("sessionId")
	public String sessionId;
	
	public SessionRequest(final String sessionId) {
		this.sessionId = sessionId;
	}
}
