/*
 * Gson request body pairing a session id with a product id, both stored by the constructor as
 * passed.
 */
package app.product.model;

import com.google.gson.annotations.SerializedName;

public class ProductRequest
{
    public ProductRequest(String sessionId, String productId)
    {
        this.sessionId = sessionId;
        this.productId = productId;
    }

    @SerializedName("sessionId")
    public String sessionId;

    @SerializedName("productId")
    public String productId;
}
