/*
 * Gson request body naming one store for a session, under the JSON keys sessionId and storeId.
 */
package app.store.mall;

import com.google.gson.annotations.SerializedName;

public class MallStoreRequest {
	@SerializedName("sessionId")
	public String sessionId;
	@SerializedName("storeId")
	public String storeId;
	
	public MallStoreRequest(final String sessionId, final String storeId) {
		this.sessionId = sessionId;
		this.storeId = storeId;
	}
}
