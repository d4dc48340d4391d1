/*
 * Gson model for the paging flag read from the JSON key has_next.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Pagination {

    @SerializedName("has_next")
    public boolean hasNext;
}
