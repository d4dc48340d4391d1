/*
 * Gson model of an image url together with its aspect ratio, which is kept as a string.
 */
package app.product.model;

import com.google.gson.annotations.SerializedName;

public class ProductImage
{
    public ProductImage()
    {
    }

    @SerializedName("aspect_ratio")
    public String aspectRatio;

    @SerializedName("url")
    public String url;
}
