/*
 * Gson model holding one image address, read from the JSON key imageUrl.
 */
package app.home.model;

import com.google.gson.annotations.SerializedName;

public class BannerImage
{
    @SerializedName("imageUrl")
    public String url;
}
