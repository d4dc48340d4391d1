/*
 * Code-and-message status reply; @Expose keeps both fields when a Gson builder excludes fields
 * without that annotation.
 */
package app.state;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageStatus {
	@Expose
	@SerializedName("code")
	public String code;
	@Expose
	@SerializedName("message")
	public String message;
}
