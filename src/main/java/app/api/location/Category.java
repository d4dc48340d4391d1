/*
 * Category with an integer id and a name, plus one shared static list that setCategories replaces
 * wholesale.
 */
package app.api.location;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Category {

  @SerializedName("id")
  public int id;

  @SerializedName("name")
  public String name;

  public static volatile ArrayList<Category> categories;

  public static void setCategories(ArrayList<Category> value) {
    categories = value;
  }

  /**
   * Stores an empty list when none is set, so the result is never null.
   */
  public static ArrayList<Category> getCategories() {
    if(categories == null) {
      categories = new ArrayList<Category>();
    }
    return categories;
  }
}
