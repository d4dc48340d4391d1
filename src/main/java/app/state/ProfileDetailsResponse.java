/*
 * Gson response envelope for profile details: a code, a message, and the user details object under
 * details.
 */
package app.state;

import com.google.gson.annotations.SerializedName;

public class ProfileDetailsResponse {
	@SerializedName("code")
	public String code;
	@SerializedName("message")
	public String message;
	@SerializedName("details")
	public UserDetails details;
}
