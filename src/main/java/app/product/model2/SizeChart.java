/*
 * Gson model of a size chart: a title, its SizeOption rows under sizes, and a sizing tip.
 */
package app.product.model2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SizeChart {

    @SerializedName("title")
    public String title;

    @SerializedName("sizes")
    public ArrayList<SizeOption> sizes;

    @SerializedName("size_tip")
    public String sizeTip;
}
