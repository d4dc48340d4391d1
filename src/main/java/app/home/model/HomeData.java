/*
 * Gson model for the home screen payload, mapping each JSON key to either a list or a single
 * object of the item models. It also keeps one process-wide copy in a static field. setInstance
 * stores a parsed copy and getInstance returns it unchanged, so getInstance yields null until
 * setInstance has been called.
 */
package app.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeData
{
    public HomeData()
    {
    }

    public static void setInstance(HomeData model)
    {
        instance = model;
    }

    public static HomeData getInstance()
    {
        return instance;
    }

    /**
     * The two byl keys hold different types: byl_first parses to CategoryItem entries, byl_second
     * to BrandItem entries.
     */
    @SerializedName("byl_first")
    public ArrayList<CategoryItem> bylFirstList;

    @SerializedName("byl_second")
    public ArrayList<BrandItem> bylSecondList;

    @SerializedName("foods")
    public ArrayList<FoodItem> foods;

    @SerializedName("banner")
    public BannerImage banner;

    @SerializedName("movies")
    public ArrayList<MovieItem> movies;

    @SerializedName("blogs")
    public ArrayList<BlogPost> blogs;

    @SerializedName("eventHomeImage")
    public EventImage eventHomeImage;

    @SerializedName("eventHomeBanner")
    public ArrayList<EventImage> eventHomeBanners;

    @SerializedName("reads")
    public ArrayList<ReadItem> reads;

    /**
     * volatile makes a copy stored on one thread visible to readers on others; no lock is taken,
     * so the last setInstance call wins.
     */
    public static volatile HomeData instance = null;
}
