/*
 * Gson model pairing a url with a logo string.
 */
package app.home.model;

import com.google.gson.annotations.SerializedName;

public class ReadItem
{
    @SerializedName("url")
    public String url;

    @SerializedName("logo")
    public String logo;
}
