package app.home.model;

import com.google.gson.annotations.SerializedName;

/**
 * One blog tile of the home page; url opens in the web view.
 */
public class BlogPost
{
    @SerializedName("title")
    public String title;
    @SerializedName("url")
    public String url;
    @SerializedName("logo")
    public String logo;
}
