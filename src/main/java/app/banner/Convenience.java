package app.banner;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson skips static fields by default, so only the three annotated fields map to JSON.
 */
public class Convenience {
	public static volatile ArrayList<Convenience> conveniences;
	
	@SerializedName("name")
	public String name;
	@SerializedName("content")
	public String content;
	@SerializedName("imageUrl")
	public String imageUrl;

	public static void setConveniences(final ArrayList<Convenience> conveniences) {
		Convenience.conveniences = conveniences;
	}

	/**
	 * Never returns null; a null list, even one set by setConveniences, becomes a new empty list.
	 */
	public static ArrayList<Convenience> getConveniences() {
		if (Convenience.conveniences == null) {
			Convenience.conveniences = new ArrayList<Convenience>();
		}
		return Convenience.conveniences;
	}
}
