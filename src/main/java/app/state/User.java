/*
 * User profile mapped from JSON, with its session id and personal fields. A volatile static
 * instance and a static totalCount sit beside the parsed fields and are shared across the program.
 */
package app.state;

import com.google.gson.annotations.SerializedName;

public class User {
	public static volatile User instance;
	/**
	 * Static, so Gson by default neither reads nor writes it; the count in UserDetails has to be
	 * copied here through setTotalCount.
	 */
	public static volatile int totalCount;
	
	@SerializedName("sessionId")
	public String sessionId;
	@SerializedName("firstName")
	public String firstName;
	@SerializedName("lastName")
	public String lastName;
	@SerializedName("email")
	public String email;
	@SerializedName("contactNo")
	public String contactNo;
	@SerializedName("dob")
	public String dob;
	@SerializedName("gender")
	public String gender;
	
	public static void setInstance(final User instance) {
		User.instance = instance;
	}

	public static void setTotalCount(final int totalCount) {
		User.totalCount = totalCount;
	}
	
	public static int getTotalCount() {
		return totalCount;
	}
	
	/**
	 * Creates an empty User when none is stored, so callers never see null; its fields stay null
	 * until a parsed user is set.
	 */
	public static User getInstance() {
		if (User.instance == null) {
			User.instance = new User();
		}
		return User.instance;
	}
}
