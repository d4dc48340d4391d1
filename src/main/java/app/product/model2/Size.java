/*
 * Gson model of one size, read from the key value; isSelected starts false.
 */
package app.product.model2;

import com.google.gson.annotations.SerializedName;

public class Size {

    @SerializedName("value")
    public String optionValue;

    // custom boolean
    public Boolean isSelected = false;
}
