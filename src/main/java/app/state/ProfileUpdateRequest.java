/*
 * Gson request body for a profile update, sending the session id with the editable name, email,
 * gender and date-of-birth fields.
 */
package app.state;

import com.google.gson.annotations.SerializedName;

/**
 * Update body carries dob but no contactNo, unlike RegisterRequest.
 */
public class ProfileUpdateRequest {
	@SerializedName("sessionId")
	public String sessionId;
	@SerializedName("firstName")
	public String firstName;
	@SerializedName("lastName")
	public String lastName;
	@SerializedName("email")
	public String email;
	@SerializedName("gender")
	public String gender;
	@SerializedName("dob")
	public String dob;
	
	/**
	 * Arguments follow the field order, ending gender then dob; every one is a String, so swapping
	 * two compiles without error.
	 */
	public ProfileUpdateRequest(final String sessionId, final String firstName,
			final String lastName, final String email, final String gender,
			final String dob) {
		this.sessionId = sessionId;
		this.firstName = firstName;
		this.lastName = lastName;
		this.email = email;
		this.gender = gender;
		this.dob = dob;
	}
}
