/*
 * Gson model of a product listing: id, marked and effective prices, brand name and a nested
 * ProductImage. Both prices stay strings exactly as received.
 */
package app.product.model;

import com.google.gson.annotations.SerializedName;

public class Product
{
    public Product()
    {
    }

    @SerializedName("product_id")
    public String productId;

    @SerializedName("price_marked")
    public String priceMarked;

    @SerializedName("price_effective")
    public String priceEffective;

    @SerializedName("brand_name")
    public String brandName;

    @SerializedName("image")
    public ProductImage image;
}
