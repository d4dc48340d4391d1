/*
 * Gson model of one store's details: name, categories, about text, website, contact number, floor,
 * time, store image and a list of menu image strings. A static instance field holds one shared
 * copy. getInstance returns whatever setInstance last stored, or null before any call.
 */
package app.store.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoreDetails
{
    public StoreDetails()
    {
    }

    public static void setInstance(StoreDetails mInstance)
    {
       instance = mInstance;
    }

    public static StoreDetails getInstance()
    {
        return instance;
    }

    @SerializedName("name")
    public String name;

    @SerializedName("categories")
    public String categories;

    @SerializedName("about")
    public String about;

    @SerializedName("websiteUrl")
    public String websiteUrl;

    /**
     * The JSON key contactNo maps to contactNumber.
     */
    @SerializedName("contactNo")
    public String contactNumber;

    @SerializedName("floor")
    public String floor;

    @SerializedName("time")
    public String time;

    @SerializedName("storeImage")
    public String storeImage;

    @SerializedName("menuImage")
    public ArrayList<String> menuImage;

    /**
     * volatile makes a copy stored on one thread visible to getInstance on others; the last write
     * wins.
     */
    public static volatile StoreDetails instance = null;
}
