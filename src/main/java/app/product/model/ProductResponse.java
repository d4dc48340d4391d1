/*
 * Gson response wrapper where code, message and details are all plain strings; details gets no
 * nested parsing.
 */
package app.product.model;

import com.google.gson.annotations.SerializedName;

public class ProductResponse
{
    public ProductResponse()
    {
    }

    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String message;

    @SerializedName("details")
    public String details;
}
