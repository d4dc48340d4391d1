/*
 * Represents one mall as parsed by Gson and passed in Parcels, and keeps two static slots shared
 * across the app: the mall list and the selected mall. setMalls and getMalls manage the list.
 * setLocation, select, getInstance and currentLocation all read or write the same instance field,
 * so a selection made through any of them is seen by the others. Both getters create an empty
 * value lazily rather than return null.
 */
package com.renrenex.inorbit.model.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One mall (location). The shared list holds the malls from getLocation; the shared instance is
 * the selected mall, set on selection or from location/locationDetails.
 */
public class LocationModel implements Parcelable {
	public static volatile LocationModel instance;
	public static volatile ArrayList<LocationModel> malls;

	@SerializedName("locationId")
	public int locationId;
	@SerializedName("mallId")
	public long mallId;
	@SerializedName("mallName")
	public String mallName;
	@SerializedName("city")
	public String city;
	@SerializedName("name")
	public String name;
	@SerializedName("address")
	public String address;
	@SerializedName("telephone")
	public String telephone;
	@SerializedName("email")
	public String email;
	@SerializedName("latitude")
	public String latitude;
	@SerializedName("longitude")
	public String longitude;

	public LocationModel() {
	}

	/**
	 * Reads one int, one long and eight strings in the order writeToParcel writes them; the two
	 * must change together or fields shift.
	 */
	protected LocationModel(final Parcel in) {
		locationId = in.readInt();
		mallId = in.readLong();
		mallName = in.readString();
		city = in.readString();
		name = in.readString();
		address = in.readString();
		telephone = in.readString();
		email = in.readString();
		latitude = in.readString();
		longitude = in.readString();
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeInt(locationId);
		dest.writeLong(mallId);
		dest.writeString(mallName);
		dest.writeString(city);
		dest.writeString(name);
		dest.writeString(address);
		dest.writeString(telephone);
		dest.writeString(email);
		dest.writeString(latitude);
		dest.writeString(longitude);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * newArray lets the framework build typed arrays of this class when unparcelling.
	 */
	public static final Creator<LocationModel> CREATOR = new Creator<LocationModel>() {
		@Override
		public LocationModel createFromParcel(final Parcel in) {
			return new LocationModel(in);
		}

		@Override
		public LocationModel[] newArray(final int size) {
			return new LocationModel[size];
		}
	};

	/**
	 * Never returns null; before any mall is selected the instance has every field empty.
	 */
	public static LocationModel getInstance() {
		if (LocationModel.instance == null) {
			LocationModel.instance = new LocationModel();
		}
		return LocationModel.instance;
	}

	/**
	 * Same result as getInstance, including the lazily created instance.
	 */
	public static LocationModel currentLocation() {
		return getInstance();
	}

	/**
	 * select does the same assignment. Passing null is allowed: the next getInstance call then
	 * creates a new instance with locationId and mallId 0.
	 */
	public static void setLocation(final LocationModel location) {
		LocationModel.instance = location;
	}

	public static void select(final LocationModel location) {
		LocationModel.instance = location;
	}

	public static void setMalls(final ArrayList<LocationModel> malls) {
		LocationModel.malls = malls;
	}

	/**
	 * Never returns null.
	 */
	public static ArrayList<LocationModel> getMalls() {
		if (LocationModel.malls == null) {
			LocationModel.malls = new ArrayList<LocationModel>();
		}
		return LocationModel.malls;
	}
}
