/*
 * Gson model of one page of product search output: pagination, a found flag, product items, filter
 * groups and sort options. Four static fields keep a shared copy of the items, page, filters and
 * sort options. The three list getters create an empty list when their field is null, so they
 * never return null. getPageCache returns pageCache as stored, and each setter assigns the
 * reference passed without copying.
 */
package app.product.model;

import com.google.gson.annotations.SerializedName;

import app.model.Pagination;
import app.product.filter.FilterAttribute;
import app.product.filter.FilterGroup;

import java.util.ArrayList;

public class SearchResult
{
    public SearchResult()
    {
    }

    @SerializedName("page")
    public Pagination page;

    /**
     * A primitive boolean, so Gson leaves it false when the results_found key is absent.
     */
    @SerializedName("results_found")
    public boolean resultsFound;

    @SerializedName("items")
    public ArrayList<Product> items;

    @SerializedName("filters")
    public ArrayList<FilterGroup> filters;

    @SerializedName("sort_on")
    public ArrayList<FilterAttribute> sortOn;

    public static ArrayList<Product> getItemsCache()
    {
        if (itemsCache == null)
        {
            itemsCache = new ArrayList<>();
        }

        return itemsCache;
    }

    public static void setItemsCache(ArrayList<Product> mItemsCache)
    {
        itemsCache = mItemsCache;
    }

    /**
     * Unlike the list getters, this one creates no default, so it returns null until setPageCache
     * stores a value.
     */
    public static Pagination getPageCache()
    {
        return pageCache;
    }

    public static void setPageCache(Pagination mPageCache)
    {
        pageCache = mPageCache;
    }

    public static ArrayList<FilterGroup> getFiltersCache()
    {
        if (filtersCache == null)
        {
            filtersCache = new ArrayList<>();
        }

        return filtersCache;
    }

    public static void setFiltersCache(ArrayList<FilterGroup> mFiltersCache)
    {
        filtersCache = mFiltersCache;
    }

    public static ArrayList<FilterAttribute> getSortCache()
    {
        if (sortCache == null)
        {
            sortCache = new ArrayList<>();
        }

        return sortCache;
    }

    public static void setSortCache(ArrayList<FilterAttribute> mSortCache)
    {
        sortCache = mSortCache;
    }

    /**
     * Each of the four caches is a separate volatile reference set by its own setter. A reader
     * running between two setter calls can therefore see items from one search and filters or sort
     * options from another.
     */
    public static volatile ArrayList<Product> itemsCache = null;

    public static volatile Pagination pageCache = null;

    public static volatile ArrayList<FilterGroup> filtersCache = null;

    public static volatile ArrayList<FilterAttribute> sortCache = null;
}
