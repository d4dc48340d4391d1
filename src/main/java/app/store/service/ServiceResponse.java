/*
 * Gson response envelope holding a code, a message, and the service details parsed from details.
 */
package app.store.service;

import com.google.gson.annotations.SerializedName;

public class ServiceResponse {
	@SerializedName("code")
	public String code;
	@SerializedName("message")
	public String message;
	@SerializedName("details")
	public ServiceDetails service;
}
