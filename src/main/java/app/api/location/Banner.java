/*
 * Banner item with title, url and logo strings, plus two shared static lists, slides and banners.
 * The setters replace each list wholesale. The getters never hand back null: a missing list
 * becomes a new empty one.
 */
package app.api.location;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Banner {

  @SerializedName("title")
  public String title;

  @SerializedName("url")
  public String url;

  @SerializedName("logo")
  public String logo;

  public static volatile ArrayList<Banner> slides;

  public static volatile ArrayList<Banner> banners;

  public static void setBanners(ArrayList<Banner> value) {
    banners = value;
  }

  public static void setSlides(ArrayList<Banner> value) {
    slides = value;
  }

  /**
   * Creates and stores an empty list when none is set, so this getter never returns null; a later
   * setBanners call replaces that list.
   */
  public static ArrayList<Banner> getBanners() {
    if(banners == null) {
      banners = new ArrayList<Banner>();
    }
    return banners;
  }

  public static ArrayList<Banner> getSlides() {
    if(slides == null) {
      slides = new ArrayList<Banner>();
    }
    return slides;
  }
}
