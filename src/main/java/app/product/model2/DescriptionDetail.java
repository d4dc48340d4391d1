/*
 * Gson model of one key and value line inside a DescriptionBlock.
 */
package app.product.model2;

import com.google.gson.annotations.SerializedName;

public class DescriptionDetail {

    @SerializedName("key")
    public String key;

    @SerializedName("value")
    public String value;
}
