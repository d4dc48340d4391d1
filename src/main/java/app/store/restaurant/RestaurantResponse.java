/*
 * Gson response envelope holding a code, a message, and the restaurant details parsed from
 * details.
 */
package app.store.restaurant;

import com.google.gson.annotations.SerializedName;

public class RestaurantResponse {
	@SerializedName("code")
	public String code;
	@SerializedName("message")
	public String message;
	@SerializedName("details")
	public RestaurantDetails restaurant;
}
