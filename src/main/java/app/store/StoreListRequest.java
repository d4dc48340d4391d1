/*
 * Gson request body for a paged store list, filtered by super-category and location and tied to a
 * session.
 */
package app.store;

import com.google.gson.annotations.SerializedName;

public class StoreListRequest {
	@SerializedName("sessionId")
	public String sessionId;
	@SerializedName("superCategoryId")
	public String superCategoryId;
	@SerializedName("locationId")
	public String locationId;
	@SerializedName("page")
	public String page;
	
	/**
	 * The page is passed as a String, so callers convert it themselves; page 2, for example, is
	 * sent as "2".
	 */
	public StoreListRequest(final String sessionId,
			final String superCategoryId, final String locationId,
			final String page) {
		this.sessionId = sessionId;
		this.superCategoryId = superCategoryId;
		this.locationId = locationId;
		this.page = page;
	}
}
