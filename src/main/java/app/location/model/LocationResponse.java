/*
 * Gson fills the public fields from the reply's code, message and details keys, and the class runs
 * no logic of its own.
 */
package app.location.model;

import com.google.gson.annotations.SerializedName;
import com.renrenex.inorbit.model.location.LocationModel;

import java.util.ArrayList;

/**
 * Reply of getLocation: the malls, each a LocationModel.
 */
public class LocationResponse
{
    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
    /**
     * An absent details key leaves this list null, not empty.
     */
    @SerializedName("details")
    public ArrayList<LocationModel> details;
}
