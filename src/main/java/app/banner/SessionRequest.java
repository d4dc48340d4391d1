package app.banner;

import com.google.gson.annotations.SerializedName;

/**
 * Serialises to {"sessionId": ...}; default Gson leaves the key out when the id is null.
 */
public class SessionRequest {
	@SerializedName("sessionId")
	public String sessionId;
	
	public SessionRequest(final String sessionId) {
		this.sessionId = sessionId;
	}
}
