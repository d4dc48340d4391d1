/*
 * Holds mall store data that Gson parses from the details key of MallStoreResponse. A volatile
 * static slot lets one parsed store be passed between callers through setInstance and getInstance.
 */
package app.store.mall;

import com.google.gson.annotations.SerializedName;

public class MallStoreDetails {
	public static volatile MallStoreDetails instance;
	
	@SerializedName("name")
	public String name;
	@SerializedName("about")
	public String about;
	@SerializedName("categories")
	public String categories;
	@SerializedName("floor")
	public String floor;
	@SerializedName("time")
	public String time;
	@SerializedName("websiteUrl")
	public String websiteUrl;
	@SerializedName("storeImage")
	public String storeImage;
	
	public static void setInstance(final MallStoreDetails instance) {
		MallStoreDetails.instance = instance;
	}
	
	/**
	 * Returns whatever setInstance stored, or null before the first call; no default is created.
	 */
	public static MallStoreDetails getInstance() {
		return MallStoreDetails.instance;
	}
}
