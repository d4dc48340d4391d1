/*
 * Gson request body naming one restaurant for a session, under the JSON keys sessionId and
 * storeId.
 */
package app.store.restaurant;

import com.google.gson.annotations.SerializedName;

public class RestaurantRequest {
	@SerializedName("sessionId")
	public String sessionId;
	@SerializedName("storeId")
	public String storeId;
	
	public RestaurantRequest(final String sessionId, final String storeId) {
		this.sessionId = sessionId;
		this.storeId = storeId;
	}
}
