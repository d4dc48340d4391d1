/*
 * Checkout payload for the whole cart: buyer name and address fields, a list of CartDeal lines,
 * and flags for a new or saved address, all public and written as JSON under the annotated keys.
 * The constructor takes the deal list second, right after the session id, unlike the field order.
 * Callers must therefore match its twelve arguments by position with care.
 */
package app.api.cart;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CartCheckoutRequest {

  @SerializedName("sessionId")
  public String sessionId;

  /**
   * Serialized under the short key fname rather than the field name, so renaming this field leaves
   * the JSON unchanged.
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

  @SerializedName("newAddress")
  public boolean newAddress;

  /**
   * Sent under the key dealDTO; each entry carries its own deal id, amount and quantity.
   */
  @SerializedName("dealDTO")
  public ArrayList<CartDeal> dealDtos;

  @SerializedName("addressId")
  public String addressId;

  @SerializedName("saveAddress")
  public boolean saveAddress;

  public CartCheckoutRequest(String sessionId, ArrayList<CartDeal> dealDtos, String firstName, String lastName, String city,
                             String pinCode, String state, String contactNo, String address,
                               boolean newAddress, String addressId, boolean saveAddress) {
    this.sessionId = sessionId;
    this.dealDtos = dealDtos;
    this.firstName = firstName;
    this.lastName = lastName;
    this.city = city;
    this.pinCode = pinCode;
    this.state = state;
    this.contactNo = contactNo;
    this.address = address;
    this.newAddress = newAddress;
    this.addressId = addressId;
    this.saveAddress = saveAddress;
  }

}
