/*
 * Gson response envelope holding a code, a message, and the mall store parsed from details.
 */
package app.store.mall;

import com.google.gson.annotations.SerializedName;

public class MallStoreResponse {
	@SerializedName("code")
	public String code;
	@SerializedName("message")
	public String message;
	@SerializedName("details")
	public MallStoreDetails store;
}
