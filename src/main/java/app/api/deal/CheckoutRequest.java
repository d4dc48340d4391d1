/*
 * Checkout payload for a single deal: the buyer's name and address fields, the deal id, quantity
 * and amount, plus flags for a new or saved address. Gson writes the public fields under the
 * annotated keys, several of which differ from the field names. The constructor's fourteen
 * parameters must be matched by position, with dealId second.
 */
package app.api.deal;

import com.google.gson.annotations.SerializedName;

public class CheckoutRequest {

  @SerializedName("sessionId")
  public String sessionId;

  /**
   * Key fname, not firstName; the annotation alone fixes the JSON name.
   */
  @SerializedName("fname")
  public String firstName;

  @SerializedName("lname")
  public String lastName;

  @SerializedName("city")
  public String city;

  @SerializedName("pinCode")
  public String pinCode;

  @SerializedName("state")
  public String state;

  @SerializedName("contactNo")
  public String contactNo;

  @SerializedName("address")
  public String address;

  /**
   * Quantity is carried as a string under the key qnt, unlike CartDeal, where it is an int.
   */
  @SerializedName("qnt")
  public String quantity;

  @SerializedName("amount")
  public String amount;

  /**
   * Numeric here, while DealRequest sends the deal id as a string.
   */
  @SerializedName("dealId")
  public long dealId;

  @SerializedName("newAddress")
  public boolean newAddress;

  @SerializedName("addressId")
  public String addressId;

  @SerializedName("saveAddress")
  public boolean saveAddress;

  public CheckoutRequest(String sessionId, long dealId, String firstName, String lastName, String city, String pinCode,
                         String state, String contactNo, String address, String quantity, String amount,
                           boolean newAddress, String addressId, boolean saveAddress) {
    this.sessionId = sessionId;
    this.dealId = dealId;
    this.firstName = firstName;
    this.lastName = lastName;
    this.city = city;
    this.pinCode = pinCode;
    this.state = state;
    this.contactNo = contactNo;
    this.address = address;
    this.quantity = quantity;
    this.amount = amount;
    this.newAddress = newAddress;
    this.addressId = addressId;
    this.saveAddress = saveAddress;
  }

}
