/*
 * Holds event data that Gson parses from the details key of EventResponse. One volatile static
 * slot lets callers store a parsed event with setInstance and read it back elsewhere.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class EventDetails {
	public static volatile EventDetails instance;
	
	@SerializedName("name")
	public String name;
	@SerializedName("venue")
	public String venue;
	@SerializedName("about")
	public String about;
	@SerializedName("time")
	public String time;
	@SerializedName("websiteUrl")
	public String websiteUrl;
	@SerializedName("storeImage")
	public String storeImage;
	
	public static void setInstance(final EventDetails instance) {
		EventDetails.instance = instance;
	}
	
	/**
	 * Returns whatever setInstance stored, or null before the first call; unlike User, no empty
	 * default is created.
	 */
	public static EventDetails getInstance() {
		return EventDetails.instance;
	}
}
