/*
 * Gson model of one product image: its url and aspect ratio string.
 */
package app.product.model2;

import com.google.gson.annotations.SerializedName;

public class ProductImage {

    @SerializedName("url")
    public String url;

    @SerializedName("aspect_ratio")
    public String aspectRatio;
}
