/*
 * Gson holder for the details payload: a registration flag, a total count, and the nested user
 * object.
 */
package app.state;

import com.google.gson.annotations.SerializedName;

public class UserDetails {
	@SerializedName("isRegister")
	public boolean registered;
	@SerializedName("totalCount")
	public int totalCount;
	@SerializedName("user")
	public User user;
}
