/*
 * Gson response wrapper with code and message strings and a details list of Brand entries.
 */
package app.product.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BrandResponse
{
    public BrandResponse()
    {
    }

    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String message;

    @SerializedName("details")
    public ArrayList<Brand> details;
}
