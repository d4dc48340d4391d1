/*
 * Gson model of the sort and filter choices for a product list, each held as a string under its
 * snake_case key.
 */
package app.product.filter;

import com.google.gson.annotations.SerializedName;

public class ProductFilter {

    @SerializedName("sort_on")
    public String sortOn;

    @SerializedName("brand")
    public String brand;

    @SerializedName("gender")
    public String gender;

    @SerializedName("color")
    public String color;

    @SerializedName("size")
    public String size;

    @SerializedName("material")
    public String material;

    @SerializedName("price_range")
    public String priceRange;

    @SerializedName("discount_range")
    public String discountRange;

    /**
     * Arguments fill fields in declared order: sortOn, brand, gender, color, size, material,
     * priceRange, discountRange. All are strings, so a swapped pair compiles but sends the wrong
     * filter.
     */
    public ProductFilter(String sortOn, String brand, String gender, String color, String size, String material, String priceRange, String discountRange) {
        this.sortOn = sortOn;
        this.brand = brand;
        this.gender = gender;
        this.color = color;
        this.size = size;
        this.material = material;
        this.priceRange = priceRange;
        this.discountRange = discountRange;
    }
}
