/*
 * Gson model that pairs one FilterKey with its list of FilterValue choices under values.
 */
package app.product.filter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FilterGroup {

    @SerializedName("key")
    public FilterKey key;

    @SerializedName("values")
    public ArrayList<FilterValue> values;
}
