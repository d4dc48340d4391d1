/*
 * Gson response wrapper with code and message strings and the parsed HomeData under details;
 * @Expose marks all three fields for a Gson instance configured to require that annotation.
 */
package app.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeResponse
{
    public HomeResponse()
    {
    }

    @SerializedName("details")
    @Expose
    public HomeData details;

    @SerializedName("code")
    @Expose
    public String code;

    @SerializedName("message")
    @Expose
    public String message;
}
