/*
 * Subcategory with an id and name from JSON, a selected flag, and a shared static list replaced by
 * setSubcategories.
 */
package app.api.location;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Subcategory {

  @SerializedName("id")
  public int id;

  @SerializedName("name")
  public String name;

  /**
   * Not annotated, but Gson still reads and writes it under the key selected because it is not
   * transient; when absent from JSON it stays false.
   */
  public boolean selected;

  public static volatile ArrayList<Subcategory> subcategories;

  public static void setSubcategories(ArrayList<Subcategory> value) {
    subcategories = value;
  }

  /**
   * Stores an empty list when none is set, so it never returns null.
   */
  public static ArrayList<Subcategory> getSubcategories() {
    if(subcategories == null) {
      subcategories = new ArrayList<Subcategory>();
    }
    return subcategories;
  }
}
