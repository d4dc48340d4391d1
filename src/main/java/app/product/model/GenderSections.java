/*
 * Gson model holding one string per section key (men, women, girls, boys and more);
 * SectionResponse carries it under details.
 */
package app.product.model;

import com.google.gson.annotations.SerializedName;

public class GenderSections
{
    @SerializedName("men")
    public String menSection;

    @SerializedName("women")
    public String womenSection;

    @SerializedName("girls")
    public String girlsSection;

    @SerializedName("boys")
    public String boysSection;

    @SerializedName("more")
    public String moreSection;
}
