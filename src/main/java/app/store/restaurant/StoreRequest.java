package app.store.restaurant;

import com.google.gson.annotations.SerializedName;

/**
 * Same sessionId and storeId body as the mall and service requests.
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
