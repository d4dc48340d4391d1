/*
 * Gson request body naming one service store for a session, under the keys sessionId and storeId.
 */
package app.store.service;

import com.google.gson.annotations.SerializedName;

public class ServiceRequest {
	@SerializedName("sessionId")
	public String sessionId;
	@SerializedName("storeId")
	public String storeId;
	
	public ServiceRequest(final String sessionId, final String storeId) {
		this.sessionId = sessionId;
		this.storeId = storeId;
	}
}
