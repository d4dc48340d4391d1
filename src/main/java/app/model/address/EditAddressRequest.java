/*
 * Request body for editing one address, identified by session id and an int addressId. All fields
 * are set once in the constructor and sent as JSON.
 */
package app.model.address;

import com.google.gson.annotations.SerializedName;

public class EditAddressRequest {

    @SerializedName("sessionId")
    public String sessionId;
    @SerializedName("addressId")
    public int addressId;
    @SerializedName("address")
    public String address;
    @SerializedName("city")
    public String city;
    @SerializedName("state")
    public String state;
    @SerializedName("pinCode")
    public String pinCode;
    /**
     * The name fields go out as fName and lName, unlike Address, which reads firstName and
     * lastName.
     */
    @SerializedName("fName")
    public String firstName;
    @SerializedName("lName")
    public String lastName;
    @SerializedName("contactNo")
    public String contactNo;

    /**
     * The parameter order differs from the field order: contactNo and pinCode come before address.
     * Callers must follow this signature or the values land in the wrong fields.
     */
    public EditAddressRequest(String sessionId, int addressId, String contactNo, String pinCode, String address, String city, String state, String firstName, String lastName) {
        this.sessionId = sessionId;
        this.addressId = addressId;
        this.address = address;
        this.city = city;
        this.state = state;
        this.pinCode = pinCode;
        this.firstName = firstName;
        this.lastName = lastName;
        this.contactNo = contactNo;
    }
}
