package app.store;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoreDetailResponse {
	@SerializedName("code")
	public String code;
	@SerializedName("message")
	public String message;
	/**
	 * The "details" array fills stores; an absent key leaves null, not empty.
	 */
	@SerializedName("details")
	public ArrayList<DirectoryEntry> stores;
}
