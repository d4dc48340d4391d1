/*
 * Gson response envelope for a profile update, holding only a code and a message.
 */
package app.state;

import com.google.gson.annotations.SerializedName;

public class ProfileUpdateResponse {
	@SerializedName("code")
	public String code;
	@SerializedName("message")
	public String message;
}
