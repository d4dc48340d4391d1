/*
 * Gson model carrying an image url and its id, both strings.
 */
package app.home.model;

import com.google.gson.annotations.SerializedName;

public class EventImage
{
    @SerializedName("url")
    public String url;

    @SerializedName("id")
    public String id;
}
