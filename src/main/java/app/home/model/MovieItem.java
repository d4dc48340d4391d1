/*
 * Gson model with two url strings, where the JSON key url maps to movieUrl.
 */
package app.home.model;

import com.google.gson.annotations.SerializedName;

public class MovieItem
{
    @SerializedName("bmsUrl")
    public String bmsUrl;

    @SerializedName("url")
    public String movieUrl;
}
