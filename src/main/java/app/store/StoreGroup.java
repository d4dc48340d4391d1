/*
 * Groups StoreItem lists under a category name. It has no Gson annotations, and one shared static
 * list holds the groups.
 */
package app.store;

import java.util.ArrayList;

public class StoreGroup {
	public static volatile ArrayList<StoreGroup> groups;
	
	public StoreGroup(final String categoryName,
			final ArrayList<StoreItem> stores) {
		this.categoryName = categoryName;
		this.stores = stores;
	}
	
	public String categoryName;
	public ArrayList<StoreItem> stores;
	
	/**
	 * Creates the shared list on the first call, so every later call returns and changes that same
	 * list.
	 */
	public static ArrayList<StoreGroup> getGroups() {
		if (StoreGroup.groups == null) {
			StoreGroup.groups = new ArrayList<StoreGroup>();
		}
		return StoreGroup.groups;
	}
}
