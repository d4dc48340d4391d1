package app.banner;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of getConvenience: the "details" list fills conveniences.
 */
public class ConveniencesResponse {
	@SerializedName("code")
	public String code;
	@SerializedName("message")
	public String message;
	@SerializedName("details")
	public ArrayList<Convenience> conveniences;
}
