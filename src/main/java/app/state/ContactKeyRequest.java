/*
 * Gson request body sending a contact number together with a key value, under the JSON names
 * contactNo and key.
 */
package app.state;

import com.google.gson.annotations.SerializedName;

public class ContactKeyRequest {
	@SerializedName("contactNo")
	public String contactNo;
	@SerializedName("key")
	public String key;
	
	public ContactKeyRequest(final String contactNo, final String key) {
		this.contactNo = contactNo;
		this.key = key;
	}
}
