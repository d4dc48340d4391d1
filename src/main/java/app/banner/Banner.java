package app.banner;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson skips static fields by default, so only the three annotated fields map to JSON.
 */
public class Banner {
	public static volatile ArrayList<Banner> banners;
	
	@SerializedName("name")
	public String name;
	@SerializedName("content")
	public String content;
	@SerializedName("imageUrl")
	public String imageUrl;

	public static void setBanners(final ArrayList<Banner> banners) {
		Banner.banners = banners;
	}

	/**
	 * Never returns null; a null list, even one set by setBanners, becomes a new empty list.
	 */
	public static ArrayList<Banner> getBanners() {
		if (Banner.banners == null) {
			Banner.banners = new ArrayList<Banner>();
		}
		return Banner.banners;
	}
}
