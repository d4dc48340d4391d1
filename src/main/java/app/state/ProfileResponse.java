package app.state;

import com.google.gson.annotations.SerializedName;

public class ProfileResponse {
	/**
	 * Volatile so a new instance set on one thread is seen by readers on others.
	 */
	public static volatile ProfileResponse instance;
	
	@SerializedName("code")
	public String code;
	@SerializedName("message")
	public String message;
	@SerializedName("details")
	public UserDetails details;
	
	public static void setInstance(final ProfileResponse instance) {
		ProfileResponse.instance = instance;
	}

	/**
	 * Never returns null; a created response has every field null.
	 */
	public static ProfileResponse getInstance() {
		if (ProfileResponse.instance == null) {
			ProfileResponse.instance = new ProfileResponse();
		}
		return ProfileResponse.instance;
	}
}
