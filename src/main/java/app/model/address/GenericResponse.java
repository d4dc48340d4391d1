/*
 * Reply holding only a code and a message string.
 */
package app.model.address;

import com.google.gson.annotations.SerializedName;

public class GenericResponse {

    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
}
