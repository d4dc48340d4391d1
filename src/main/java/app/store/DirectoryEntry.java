package app.store;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One directory category from getSuperCategory. The shared list is kept sorted by name; every
 * getter below returns that same list.
 */
public class DirectoryEntry {
	public static volatile ArrayList<DirectoryEntry> entries;
	
	@SerializedName("id")
	public String id;
	@SerializedName("name")
	public String name;
	@SerializedName("image")
	public String image;
	
	public static void setEntries(final ArrayList<DirectoryEntry> entries) {
		DirectoryEntry.entries = entries;
	}
	
	/**
	 * Never returns null.
	 */
	public static ArrayList<DirectoryEntry> getEntries() {
		if (DirectoryEntry.entries == null) {
			DirectoryEntry.entries = new ArrayList<DirectoryEntry>();
		}
		return DirectoryEntry.entries;
	}
	
	public static ArrayList<DirectoryEntry> getDirectoryList() {
		return getEntries();
	}
	
	public static ArrayList<DirectoryEntry> directoryList() {
		return getEntries();
	}
	
	public static ArrayList<DirectoryEntry> getCategories() {
		return getEntries();
	}
}
