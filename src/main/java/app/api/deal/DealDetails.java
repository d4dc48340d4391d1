/*
 * Deal details read from a response: dates as strings, id, type, name, image URL, a price, and the
 * user's saved addresses. A volatile static field holds one current instance. It is set and read
 * through the static accessors, so any thread sees the latest assignment.
 */
package app.api.deal;

import app.model.address.Address;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DealDetails {

  @SerializedName("toDate")
  public String toDate;

  @SerializedName("fromDate")
  public String fromDate;

  @SerializedName("dealId")
  public String dealId;

  @SerializedName("dealType")
  public String dealType;

  @SerializedName("thingsToRemember")
  public String thingsToRemember;

  @SerializedName("name")
  public String name;

  @SerializedName("imageUrl")
  public String imageUrl;

  /**
   * Boxed Double, so it stays null when the JSON has no price key instead of defaulting to zero.
   */
  @SerializedName("price")
  public Double price;

  @SerializedName("userAddress")
  public ArrayList<Address> userAddresses;

  public static volatile DealDetails instance;

  public static void setInstance(DealDetails value) {
    instance = value;
  }

  public static DealDetails getInstance() {
    return instance;
  }

}
