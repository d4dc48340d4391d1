/*
 * Gson response envelope whose details array becomes the stores list; a missing details key leaves
 * the list null.
 */
package app.store;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoreListResponse {
	@SerializedName("code")
	public String code;
	@SerializedName("message")
	public String message;
	@SerializedName("details")
	public ArrayList<StoreItem> stores;
}
