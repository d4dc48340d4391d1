/*
 * Gson response wrapper with code and message strings and the section strings parsed from details
 * into GenderSections.
 */
package app.product.model;

import com.google.gson.annotations.SerializedName;

public class SectionResponse
{
    public SectionResponse()
    {
    }

    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String message;

    @SerializedName("details")
    public GenderSections detail;
}
