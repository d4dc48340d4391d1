package app.store;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DirectoryResponse {
	@SerializedName("code")
	public String code;
	@SerializedName("message")
	public String message;
	/**
	 * The "details" array fills entries; an absent key leaves null, not empty.
	 */
	@SerializedName("details")
	public ArrayList<DirectoryEntry> entries;
}
