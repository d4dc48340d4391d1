/*
 * Gson model of a product page, with prices, name, url, brand, description sections, images,
 * sizes, size chart and logo, plus one shared current product in a static field. Prices and
 * discount arrive as strings, not numbers.
 */
package app.product.model2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Product {

    /**
     * volatile, so a product set on one thread is seen by readers on other threads.
     */
    public volatile static Product instance;

    @SerializedName("price_effective")
    public String priceEffective;

    @SerializedName("price_marked")
    public String priceMarked;

    @SerializedName("discount")
    public String discount;

    @SerializedName("product_name")
    public String productName;

    @SerializedName("product_url")
    public String productUrl;

    @SerializedName("brand")
    public String brand;

    @SerializedName("description")
    public ArrayList<DescriptionBlock> description;

    @SerializedName("images")
    public ArrayList<ProductImage> images;

    @SerializedName("sizes")
    public ArrayList<Size> sizes;

    @SerializedName("size_chart")
    public SizeChart sizeChart;

    @SerializedName("logo")
    public ProductLogo logo;

    // shared current product
    public static Product getInstance() {
        // Unlike Order.getOrders, nothing is created here, so this returns null until setInstance
        // has stored a product.
        return instance;
    }

    public static void setInstance(Product curr) {
        instance = curr;
    }
}
