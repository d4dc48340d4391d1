/*
 * Gson model of a child category: a name and the JSON category_id mapped to id.
 */
package app.product.model;

import com.google.gson.annotations.SerializedName;

public class CategoryEntry
{
    @SerializedName("name")
    public String name;

    @SerializedName("category_id")
    public String id;
}
