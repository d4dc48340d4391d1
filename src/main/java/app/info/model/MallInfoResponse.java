package app.info.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of mallInformation: the "details" list fills items.
 */
public class MallInfoResponse
{
    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
    @SerializedName("details")
    public ArrayList<InfoItem> items;
}
