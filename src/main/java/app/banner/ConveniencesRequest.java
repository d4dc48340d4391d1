/*
 * Gson request body holding only the session id, serialized under the JSON key sessionId.
 */
package app.banner;

import com.google.gson.annotations.SerializedName;

public class ConveniencesRequest {
	@SerializedName("sessionId")
	public String sessionId;
	
	public ConveniencesRequest(final String sessionId) {
		this.sessionId = sessionId;
	}
}
