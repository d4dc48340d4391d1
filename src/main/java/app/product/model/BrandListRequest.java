package app.product.model;

import com.google.gson.annotations.SerializedName;

/**
 * Same JSON shape as ShopCategoryRequest and the other session-only requests: just sessionId.
 */
public class BrandListRequest
{
    public BrandListRequest(String sessionId)
    {
        this.sessionId = sessionId;
    }

    @SerializedName("sessionId")
    public String sessionId;
}
