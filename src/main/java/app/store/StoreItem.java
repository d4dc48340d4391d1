package app.store;

import com.google.gson.annotations.SerializedName;

/**
 * One outlet of a directory category, as listed by getStoreBySubCat.
 */
public class StoreItem {
	@SerializedName("id")
	public String id;
	@SerializedName("name")
	public String name;
	@SerializedName("subTitle")
	public String subTitle;
	@SerializedName("image")
	public String image;
}
