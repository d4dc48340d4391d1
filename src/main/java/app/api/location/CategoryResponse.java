/*
 * Response envelope whose details array is parsed into Category items, with message and code
 * strings.
 */
package app.api.location;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryResponse {

  @SerializedName("message")
  public String message;

  @SerializedName("code")
  public String code;

  @SerializedName("details")
  public ArrayList<Category> details;

}
