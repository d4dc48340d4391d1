package app.product.model;

import com.google.gson.annotations.SerializedName;

/**
 * Serializes to a single "sessionId" key, the same as BrandListRequest.
 */
public class ShopCategoryRequest
{
    public ShopCategoryRequest(String sessionId)
    {
        this.sessionId = sessionId;
    }

    @SerializedName("sessionId")
    public String sessionId;
}
