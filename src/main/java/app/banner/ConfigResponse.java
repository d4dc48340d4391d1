package app.banner;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of getConvenience: the "details" list fills banners.
 */
public class ConfigResponse {
	@SerializedName("code")
	public String code;
	@SerializedName("message")
	public String message;
	@SerializedName("details")
	public ArrayList<Banner> banners;
}
