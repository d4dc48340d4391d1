/*
 * Gson model of one product description section: a title, body text and a list of key and value
 * details.
 */
package app.product.model2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DescriptionBlock {

    @SerializedName("title")
    public String title;

    @SerializedName("text")
    public String text;

    @SerializedName("details")
    public ArrayList<DescriptionDetail> details;
}
