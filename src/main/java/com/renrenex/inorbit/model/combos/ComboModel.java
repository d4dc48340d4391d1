/*
 * Holds one deal as parsed by Gson from the keys in its SerializedName annotations, and carries it
 * between components as a Parcelable. A process-wide list of deals lives in a static field. The
 * parcel constructor and writeToParcel handle the nine strings in the same order, and CREATOR
 * delegates rebuilding to ComboModelCreator.
 */
package com.renrenex.inorbit.model.combos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.api.deal.ComboModelCreator;

/**
 * One deal (combo) from location/getDeals. itemId, comboId and dealId all name the deal.
 */
public class ComboModel implements Parcelable {
  public static final Parcelable.Creator<ComboModel> CREATOR = new ComboModelCreator();

  public static volatile ArrayList<ComboModel> combos;

  @SerializedName("itemId")
  public String itemId;
  @SerializedName("comboId")
  public String comboId;
  @SerializedName("dealId")
  public String dealId;
  @SerializedName("name")
  public String name;
  @SerializedName("price")
  public String price;
  @SerializedName("validity")
  public String validity;
  @SerializedName("imageUrl")
  public String imageUrl;
  @SerializedName("howToUse")
  public String howToUse;
  @SerializedName("thingsToRemember")
  public String thingsToRemember;

  public ComboModel() {
  }

  /**
   * Reads must follow the order of writeToParcel exactly; a new field has to be added at the same
   * place in both, or every later string lands in the wrong field.
   */
  public ComboModel(Parcel in) {
    itemId = in.readString();
    comboId = in.readString();
    dealId = in.readString();
    name = in.readString();
    price = in.readString();
    validity = in.readString();
    imageUrl = in.readString();
    howToUse = in.readString();
    thingsToRemember = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(itemId);
    dest.writeString(comboId);
    dest.writeString(dealId);
    dest.writeString(name);
    dest.writeString(price);
    dest.writeString(validity);
    dest.writeString(imageUrl);
    dest.writeString(howToUse);
    dest.writeString(thingsToRemember);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Passing null is allowed: the next getCombos call replaces it with a new empty list, so readers
   * never see null.
   */
  public static void setCombos(ArrayList<ComboModel> value) {
    combos = value;
  }

  public static ArrayList<ComboModel> getCombos() {
    if (combos == null) {
      combos = new ArrayList<ComboModel>();
    }
    return combos;
  }
}
