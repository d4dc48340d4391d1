/*
 * Gson request body holding just a contact number, sent under the JSON key contactNo.
 */
package app.state;

import com.google.gson.annotations.SerializedName;

public class ContactRequest {
	@SerializedName("contactNo")
	public String contactNo;
	
	public ContactRequest(final String contactNo) {
		this.contactNo = contactNo;
	}
}
