/*
 * Reply with the same two fields, code and message, as GenericResponse.
 */
package app.model.address;

import com.google.gson.annotations.SerializedName;

public class MessageResponse {

    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
}
