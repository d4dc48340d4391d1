/*
 * Gson request body for registration, carrying the name, email, contact number and gender, with no
 * session id and no date of birth.
 */
package app.state;

import com.google.gson.annotations.SerializedName;

public class RegisterRequest {
	@SerializedName("firstName")
	public String firstName;
	@SerializedName("lastName")
	public String lastName;
	@SerializedName("email")
	public String email;
	@SerializedName("contactNo")
	public String contactNo;
	@SerializedName("gender")
	public String gender;
	
	/**
	 * Unlike ProfileUpdateRequest, contactNo comes before gender here and there is no dob
	 * parameter.
	 */
	public RegisterRequest(final String firstName,
			final String lastName, final String email, final String contactNo,
			final String gender) {
		this.firstName = firstName;
		this.lastName = lastName;
		this.email = email;
		this.contactNo = contactNo;
		this.gender = gender;
	}
}
