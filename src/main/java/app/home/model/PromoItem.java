/*
 * Gson model carrying a url and an id, both strings.
 */
package app.home.model;

import com.google.gson.annotations.SerializedName;

public class PromoItem
{
    @SerializedName("url")
    public String url;

    @SerializedName("id")
    public String id;
}
