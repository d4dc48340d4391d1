package app.product.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A named category whose child entries are parsed from the JSON key "childs".
 */
public class Category
{
    public Category()
    {
    }

    @SerializedName("name")
    public String name;

    @SerializedName("childs")
    public ArrayList<CategoryEntry> children;

    /**
     * There are five independent static lists. Each getter turns null into a new empty list and
     * stores it, so the same list is returned until its setter runs.
     */
    public static ArrayList<Category> getCategoriesFirst()
    {
        if (categoriesFirst == null)
        {
            categoriesFirst = new ArrayList<>();
        }

        return categoriesFirst;
    }

    /**
     * Stores the reference as given. Passing null makes the next getter call create a fresh empty
     * list.
     */
    public static void setCategoriesFirst(ArrayList<Category> mCategories)
    {
        categoriesFirst = mCategories;
    }

    public static ArrayList<Category> getCategoriesSecond()
    {
        if (categoriesSecond == null)
        {
            categoriesSecond = new ArrayList<>();
        }

        return categoriesSecond;
    }

    public static void setCategoriesSecond(ArrayList<Category> mCategories)
    {
        categoriesSecond = mCategories;
    }

    public static ArrayList<Category> getCategoriesThird()
    {
        if (categoriesThird == null)
        {
            categoriesThird = new ArrayList<>();
        }

        return categoriesThird;
    }

    public static void setCategoriesThird(ArrayList<Category> mCategories)
    {
        categoriesThird = mCategories;
    }

    public static ArrayList<Category> getCategoriesFourth()
    {
        if (categoriesFourth == null)
        {
            categoriesFourth = new ArrayList<>();
        }

        return categoriesFourth;
    }

    public static void setCategoriesFourth(ArrayList<Category> mCategories)
    {
        categoriesFourth = mCategories;
    }

    public static ArrayList<Category> getCategoriesFifth()
    {
        if (categoriesFifth == null)
        {
            categoriesFifth = new ArrayList<>();
        }

        return categoriesFifth;
    }

    public static void setCategoriesFifth(ArrayList<Category> mCategories)
    {
        categoriesFifth = mCategories;
    }

    /**
     * volatile publishes each replaced list to other threads; the ArrayLists themselves are not
     * synchronized.
     */
    public static volatile ArrayList<Category> categoriesFirst = null;

    public static volatile ArrayList<Category> categoriesSecond = null;

    public static volatile ArrayList<Category> categoriesThird = null;

    public static volatile ArrayList<Category> categoriesFourth = null;

    public static volatile ArrayList<Category> categoriesFifth = null;
}
