/*
 * Gson model for one saved address, keyed by the JSON names shown, plus a process-wide static list
 * of addresses. Callers share that one list through getAddresses and setAddresses rather than
 * holding their own copies.
 */
package app.model.address;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Address {

    @SerializedName("addressId")
    public String addressId;
    @SerializedName("address")
    public String address;
    @SerializedName("city")
    public String city;
    @SerializedName("state")
    public String state;
    @SerializedName("pinCode")
    public String pinCode;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("contactNo")
    public String contactNo;

    /**
     * Shared by every caller; it stays null until the first getAddresses call or until a setter
     * passes a list.
     */
    public static volatile ArrayList<Address> addresses;

    /**
     * Creates and stores an empty list when none is set, so callers never get null back, even
     * after setAddresses(null).
     */
    public static ArrayList<Address> getAddresses() {
        if (addresses == null){
            addresses = new ArrayList<>();
        }
        return addresses;
    }

    public static void setAddresses(ArrayList<Address> addresses) {
        Address.addresses = addresses;
    }
}
