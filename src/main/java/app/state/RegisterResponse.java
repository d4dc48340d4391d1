package app.state;

import com.google.gson.annotations.SerializedName;

/**
 * Same JSON shape as OtpVerifyResponse, but holds no shared static instance.
 */
public class RegisterResponse {
	@SerializedName("code")
	public String code;
	@SerializedName("message")
	public String message;
	@SerializedName("details")
	public UserDetails details;
}
