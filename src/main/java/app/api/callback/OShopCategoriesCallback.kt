/*
 * Handles the online-shop sections reply for an ApiListener. On S00, five fields of the body's
 * detail each hold JSON text; each is parsed into a list of Category and stored through Category's
 * setters, and then onSuccess runs. F03 calls onSessionExpired, and other codes pass the server's
 * message to onError2. The call is cancelled only on the error paths.
 */
package app.api.callback

import app.config.AppConstants
import app.product.model.Category
import app.product.model.SectionResponse
import com.google.gson.GsonBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class OShopCategoriesCallback(private val handler: ApiListener) : Callback<SectionResponse> {

  /**
   * Failures show the fixed network message, not the throwable's text.
   */
  override fun onFailure(call: Call<SectionResponse>, t: Throwable) {
    handler.onError2(AppConstants.networkErrorMessage)
    call.cancel()
  }

  override fun onResponse(call: Call<SectionResponse>, response: Response<SectionResponse>) {
    if (response.body() == null) {
      handler.onError2(AppConstants.unexpectedResponse)
      call.cancel()
    } else if (response.body() != null) {
      val code = response.body()!!.code
      if (code != null) {
        if (code == "S00") {
          // Pretty printing changes only Gson's output, so it has no effect on these parses.
          val builder = GsonBuilder()
          builder.setPrettyPrinting()
          val gson = builder.create()
          val listType = ItemListTypeToken().type
          // Each categories field is JSON text parsed with the same list type; Gson returns null
          // for a null string.
          val menCategories =
              gson.fromJson<ArrayList<Category>>(response.body()!!.detail.menSection, listType)
          // All five parses run before any setter, so malformed JSON in any section throws from
          // fromJson before a single list is stored or onSuccess runs.
          val womenCategories =
              gson.fromJson<ArrayList<Category>>(response.body()!!.detail.womenSection,
                  listType)
          val girlsCategories =
              gson.fromJson<ArrayList<Category>>(response.body()!!.detail.girlsSection, listType)
          val boysCategories =
              gson.fromJson<ArrayList<Category>>(response.body()!!.detail.boysSection, listType)
          val moreCategories =
              gson.fromJson<ArrayList<Category>>(response.body()!!.detail.moreSection, listType)
          // All five lists are stored before onSuccess, so the handler sees the complete set.
          Category.setMenCategories(menCategories)
          // The setters run in a different order from the parses; this does not matter, because
          // the handler is called only after all five are stored.
          Category.setGirlsCategories(girlsCategories)
          Category.setBoysCategories(boysCategories)
          Category.setMoreCategories(moreCategories)
          Category.setWomenCategories(womenCategories)
          handler.onSuccess()
        } else if (response.body()!!.code == "F03") {
          // Session expiry stores nothing and does not cancel the call.
          handler.onSessionExpired()
        } else {
          handler.onError2(response.body()!!.message)
          call.cancel()
        }
      } else {
        // A body without a code gets the fixed server error message.
        handler.onError2(AppConstants.serverErrorMessage)
        call.cancel()
      }
    } else {
      handler.onError2(AppConstants.serverErrorMessage)
      call.cancel()
    }
  }
}
