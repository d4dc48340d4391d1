/*
 * Restaurant record parsed from the details key of RestaurantResponse. One volatile static slot is
 * written by setInstance and read by getInstance, so a parsed restaurant can be shared.
 */
package app.store.restaurant;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RestaurantDetails {
	public static volatile RestaurantDetails instance;
	
	@SerializedName("name")
	public String name;
	@SerializedName("about")
	public String about;
	@SerializedName("cuisines")
	public String cuisines;
	@SerializedName("speciality")
	public String speciality;
	@SerializedName("contactNo")
	public String contactNo;
	@SerializedName("websiteUrl")
	public String websiteUrl;
	@SerializedName("time")
	public String time;
	@SerializedName("storeImage")
	public String storeImage;
	/**
	 * menuImage and photo come from JSON arrays of strings; either stays null when its key is
	 * missing from the reply.
	 */
	@SerializedName("menuImage")
	public ArrayList<String> menuImage;
	@SerializedName("photo")
	public ArrayList<String> photo;
	
	public static void setInstance(final RestaurantDetails instance) {
		RestaurantDetails.instance = instance;
	}
	
	/**
	 * Returns the stored record, or null until setInstance has been called.
	 */
	public static RestaurantDetails getInstance() {
		return RestaurantDetails.instance;
	}
}
