/*
 * Gson model of one filter choice with display text, value and count; is_selected maps to a
 * Boolean, so it stays null when the reply omits it, and setSelected overwrites it.
 */
package app.product.filter;

import com.google.gson.annotations.SerializedName;

public class FilterValue {

    @SerializedName("display")
    public String display;

    @SerializedName("value")
    public String value;

    @SerializedName("count")
    public String count;

    @SerializedName("is_selected")
    public Boolean selected;

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
