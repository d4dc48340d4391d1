/*
 * Gson model of a named category with child entries, plus five independent static lists for the
 * men, women, boys, girls and more sections. Each getter creates and stores an empty list when its
 * field is null, so getters never return null. Each setter replaces its list outright, and filling
 * one section leaves the other four untouched.
 */
package app.product.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Category
{
    public Category()
    {
    }

    @SerializedName("name")
    public String name;

    /**
     * The JSON key childs maps here; each CategoryEntry holds a name and the category_id string.
     */
    @SerializedName("childs")
    public ArrayList<CategoryEntry> children;

    public static ArrayList<Category> getMenCategories()
    {
        if (menCategories == null)
        {
            menCategories = new ArrayList<>();
        }

        return menCategories;
    }

    /**
     * Storing null clears the section, and the next getMenCategories call then creates and returns
     * a new empty list; the other four setters behave the same way for their own sections.
     */
    public static void setMenCategories(ArrayList<Category> mCategories)
    {
        menCategories = mCategories;
    }

    public static ArrayList<Category> getWomenCategories()
    {
        if (womenCategories == null)
        {
            womenCategories = new ArrayList<>();
        }

        return womenCategories;
    }

    public static void setWomenCategories(ArrayList<Category> mCategories)
    {
        womenCategories = mCategories;
    }

    public static ArrayList<Category> getBoysCategories()
    {
        if (boysCategories == null)
        {
            boysCategories = new ArrayList<>();
        }

        return boysCategories;
    }

    public static void setBoysCategories(ArrayList<Category> mCategories)
    {
        boysCategories = mCategories;
    }

    public static ArrayList<Category> getGirlsCategories()
    {
        if (girlsCategories == null)
        {
            girlsCategories = new ArrayList<>();
        }

        return girlsCategories;
    }

    public static void setGirlsCategories(ArrayList<Category> mCategories)
    {
        girlsCategories = mCategories;
    }

    public static ArrayList<Category> getMoreCategories()
    {
        if (moreCategories == null)
        {
            moreCategories = new ArrayList<>();
        }

        return moreCategories;
    }

    public static void setMoreCategories(ArrayList<Category> mCategories)
    {
        moreCategories = mCategories;
    }

    /**
     * volatile applies to each list reference only, not to later edits of the list contents; the
     * five fields are written separately.
     */
    public static volatile ArrayList<Category> menCategories = null;

    public static volatile ArrayList<Category> womenCategories = null;

    public static volatile ArrayList<Category> boysCategories = null;

    public static volatile ArrayList<Category> girlsCategories = null;

    public static volatile ArrayList<Category> moreCategories = null;
}
