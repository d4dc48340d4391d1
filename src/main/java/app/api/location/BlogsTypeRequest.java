/*
 * Request body pairing the session id with a blogs type id, both strings, serialized under
 * matching JSON keys.
 */
package app.api.location;

import com.google.gson.annotations.SerializedName;

public class BlogsTypeRequest {

  @SerializedName("sessionId")
  public String sessionId;

  @SerializedName("blogsTypeId")
  public String blogsTypeId;

  public BlogsTypeRequest(String sessionId, String blogsTypeId) {
    this.sessionId = sessionId;
    this.blogsTypeId = blogsTypeId;
  }

}
