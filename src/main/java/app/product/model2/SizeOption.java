/*
 * Gson model of one size chart row: a display label and its list of value strings.
 */
package app.product.model2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SizeOption {

    @SerializedName("values")
    public ArrayList<String> values;

    @SerializedName("display")
    public String display;
}
