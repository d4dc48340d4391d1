/*
 * Address list reply whose details array Gson maps into Address objects next to code and message.
 */
package app.model.address;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddressListResponse {

    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
    @SerializedName("details")
    public ArrayList<Address> details;
}
