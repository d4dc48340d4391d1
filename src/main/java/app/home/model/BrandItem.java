/*
 * Gson model pairing a brand name string with a url string from JSON.
 */
package app.home.model;

import com.google.gson.annotations.SerializedName;

public class BrandItem
{
    @SerializedName("brandName")
    public String brandName;

    @SerializedName("url")
    public String url;
}
