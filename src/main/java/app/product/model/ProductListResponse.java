/*
 * Gson response wrapper whose code, message and details are all plain strings, so details is not
 * parsed any further.
 */
package app.product.model;

import com.google.gson.annotations.SerializedName;

public class ProductListResponse
{
    public ProductListResponse()
    {
    }

    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String message;

    @SerializedName("details")
    public String details;
}
