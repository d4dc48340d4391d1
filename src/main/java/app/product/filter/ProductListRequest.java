/*
 * Request body for one page of a product list, holding a session id, a category id, a data string
 * and a page number.
 */
package app.product.filter;

import com.google.gson.annotations.SerializedName;

public class ProductListRequest {

    @SerializedName("sessionId")
    public String sessionId;

    @SerializedName("categoryId")
    public String categoryId;

    @SerializedName("data")
    public String data;

    @SerializedName("pageNo")
    public String pageNo;

    /**
     * All four parameters are strings, so the compiler cannot catch them passed out of order.
     */
    public ProductListRequest(String sessionId, String categoryId, String data, String pageNo) {
        this.sessionId = sessionId;
        this.categoryId = categoryId;
        this.data = data;
        this.pageNo = pageNo;
    }
}
