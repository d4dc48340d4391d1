/*
 * Response envelope whose details array is parsed into ComboModel objects, with the usual message
 * and code strings.
 */
package app.api.deal;

import com.google.gson.annotations.SerializedName;
import com.renrenex.inorbit.model.combos.ComboModel;

import java.util.ArrayList;

public class ComboListResponse {

  @SerializedName("message")
  public String message;

  @SerializedName("code")
  public String code;

  @SerializedName("details")
  public ArrayList<ComboModel> details;
  
}
