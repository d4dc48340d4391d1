package app.location.model;

import com.google.gson.annotations.SerializedName;
import com.renrenex.inorbit.model.location.LocationModel;

/**
 * Reply of location/locationDetails: the "details" object is the selected mall.
 */
public class LocationDetailResponse
{
    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
    @SerializedName("details")
    public LocationModel location;
}
