/*
 * Gson model of a named entry with description and image, plus a static shared list of entries.
 * getCache creates and stores an empty list when none is set, so it never returns null. setCache
 * replaces the list, and passing null makes the next getCache start a fresh empty one.
 */
package app.info.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InfoItem
{
    public InfoItem()
    {
    }

    public static ArrayList<InfoItem> getCache()
    {
        if (cache == null)
        {
            cache = new ArrayList<>();
        }

        return cache;
    }

    public static void setCache(ArrayList<InfoItem> mCache)
    {
        cache = mCache;
    }

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("image")
    public String image;

    public static volatile ArrayList<InfoItem> cache = null;
}
