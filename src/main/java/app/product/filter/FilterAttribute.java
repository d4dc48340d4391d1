/*
 * Gson model of one name and value pair.
 */
package app.product.filter;

import com.google.gson.annotations.SerializedName;

public class FilterAttribute {

    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public String value;
}
