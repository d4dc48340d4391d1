/*
 * Gson response envelope holding a code, a message, and the event object read from the details
 * key.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class EventResponse {
	@SerializedName("code")
	public String code;
	@SerializedName("message")
	public String message;
	@SerializedName("details")
	public EventDetails event;
}
