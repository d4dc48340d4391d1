/*
 * Gson model of a filter key with its name and display text; selected starts false until it is
 * set.
 */
package app.product.filter;

import com.google.gson.annotations.SerializedName;

public class FilterKey {

    @SerializedName("name")
    public String name;

    @SerializedName("display")
    public String display;

    public boolean selected;
}
