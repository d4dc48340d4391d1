/*
 * Plain code-and-message status reply, parsed by Gson without any @Expose annotations.
 */
package app.state;

import com.google.gson.annotations.SerializedName;

public class ResultStatus {
	@SerializedName("code")
	public String code;
	@SerializedName("message")
	public String message;
}
