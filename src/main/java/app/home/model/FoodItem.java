/*
 * Gson model carrying a url and an id, both kept as strings.
 */
package app.home.model;

import com.google.gson.annotations.SerializedName;

public class FoodItem
{
    @SerializedName("url")
    public String url;

    @SerializedName("id")
    public String id;
}
