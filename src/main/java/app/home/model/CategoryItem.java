/*
 * Gson model of a category tile: url, gender and categoryId, each a string mapped from the JSON
 * key of the same name.
 */
package app.home.model;

import com.google.gson.annotations.SerializedName;

public class CategoryItem
{
    @SerializedName("url")
    public String url;

    @SerializedName("gender")
    public String gender;

    @SerializedName("categoryId")
    public String categoryId;
}
