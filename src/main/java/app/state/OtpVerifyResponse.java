/*
 * Reply to an OTP check carrying a code, a message and the user details. A volatile static slot
 * lets the parsed reply be stored and read back through setInstance and getInstance.
 */
package app.state;

import com.google.gson.annotations.SerializedName;

public class OtpVerifyResponse {
	public static volatile OtpVerifyResponse instance;
	
	@SerializedName("code")
	public String code;
	@SerializedName("message")
	public String message;
	@SerializedName("details")
	public UserDetails details;
	
	public static void setInstance(final OtpVerifyResponse instance) {
		OtpVerifyResponse.instance = instance;
	}

	/**
	 * Creates an empty instance when none is stored, so callers never get null; its fields stay
	 * null until setInstance stores a parsed reply.
	 */
	public static OtpVerifyResponse getInstance() {
		if (OtpVerifyResponse.instance == null) {
			OtpVerifyResponse.instance = new OtpVerifyResponse();
		}
		return OtpVerifyResponse.instance;
	}
}
