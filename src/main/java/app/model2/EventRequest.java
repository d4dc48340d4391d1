/*
 * Gson request body that pairs a session id with a store id, serialized under the keys sessionId
 * and storeId.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class EventRequest {
	@SerializedName("sessionId")
	public String sessionId;
	@SerializedName("storeId")
	public String storeId;
	
	public EventRequest(final String sessionId, final String storeId) {
		this.sessionId = sessionId;
		this.storeId = storeId;
	}
}
