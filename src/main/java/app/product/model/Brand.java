/*
 * Gson model holding one brand name string, plus a static shared list of brands. getCache lazily
 * creates and stores an empty list, so it never returns null. setCache swaps in a new list;
 * passing null resets it to empty on the next get.
 */
package app.product.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Brand
{
    public Brand()
    {
    }

    @SerializedName("brand")
    public String brand;

    public static ArrayList<Brand> getCache()
    {
        if (cache == null)
        {
            cache = new ArrayList<>();
        }

        return cache;
    }

    public static void setCache(ArrayList<Brand> mCache)
    {
        cache = mCache;
    }

    /**
     * volatile covers only the list reference, not later changes made to the list's contents.
     */
    public static volatile ArrayList<Brand> cache = null;
}
