/*
 * Gson model that holds the url of a product logo.
 */
package app.product.model2;

import com.google.gson.annotations.SerializedName;

public class ProductLogo {

    @SerializedName("url")
    public String url;
}
