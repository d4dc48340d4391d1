package app.store.mall;

import com.google.gson.annotations.SerializedName;

/**
 * Same sessionId and storeId body as the restaurant request.
 */
public class StoreRequest {
	@SerializedName("sessionId")
	public String sessionId;
	@SerializedName("storeId")
	public String storeId;
	
	public StoreRequest(final String sessionId, final String storeId) {
		this.sessionId = sessionId;
		this.storeId = storeId;
	}
}
