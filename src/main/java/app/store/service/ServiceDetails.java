/*
 * Service provider record parsed from the details key of ServiceResponse. A volatile static slot,
 * set through setInstance and read through getInstance, shares one parsed record.
 */
package app.store.service;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServiceDetails {
	public static volatile ServiceDetails instance;
	
	@SerializedName("name")
	public String name;
	@SerializedName("about")
	public String about;
	@SerializedName("services")
	public String services;
	@SerializedName("contactNo")
	public String contactNo;
	@SerializedName("websiteUrl")
	public String websiteUrl;
	@SerializedName("time")
	public String time;
	@SerializedName("storeImage")
	public String storeImage;
	/**
	 * Both lists are filled from JSON string arrays and stay null, not empty, when the key is
	 * missing.
	 */
	@SerializedName("menuImage")
	public ArrayList<String> menuImage;
	@SerializedName("photo")
	public ArrayList<String> photo;
	
	public static void setInstance(final ServiceDetails instance) {
		ServiceDetails.instance = instance;
	}
	
	/**
	 * Returns the stored record, or null until setInstance is called.
	 */
	public static ServiceDetails getInstance() {
		return ServiceDetails.instance;
	}
}
