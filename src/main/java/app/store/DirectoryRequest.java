/*
 * Gson request body for the directory call, holding only the session id under sessionId.
 */
package app.store;

import com.google.gson.annotations.SerializedName;

public class DirectoryRequest {
	@SerializedName("sessionId")
	public String sessionId;
	
	public DirectoryRequest(final String sessionId) {
		this.sessionId = sessionId;
	}
}
