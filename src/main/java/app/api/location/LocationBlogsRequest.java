/*
 * Request body with session id, location id and blogs type id, all strings. It adds a location id
 * to the fields of BlogsTypeRequest.
 */
package app.api.location;

import com.google.gson.annotations.SerializedName;

public class LocationBlogsRequest {

  @SerializedName("sessionId")
  public String sessionId;

  @SerializedName("locationId")
  public String locationId;

  @SerializedName("blogsTypeId")
  public String blogsTypeId;

  public LocationBlogsRequest(String sessionId, String locationId, String blogsTypeId) {
    this.sessionId = sessionId;
    this.locationId = locationId;
    this.blogsTypeId = blogsTypeId;
  }

}
