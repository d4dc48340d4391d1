package app.api.callback

import app.config.AppConstants
import app.product.model.Category
import app.product.model.SectionResponse
import com.google.gson.GsonBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class MultiListCallback(private val handler: ApiListener) : Callback<SectionResponse> {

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
          val builder = GsonBuilder()
          builder.setPrettyPrinting()
          val gson = builder.create()
          val listType = ItemListTypeToken().type
          // Each categories field is JSON text parsed with the same list type; Gson returns null
          // for a null string.
          val categories1 =
              gson.fromJson<ArrayList<Category>>(response.body()!!.detail.menSection, listType)
          val categories2 =
              gson.fromJson<ArrayList<Category>>(response.body()!!.detail.womenSection,
                  listType)
          // Numbering differs from the tab order: categories3 holds the girls list (tab 3) and
          // categories4 the boys list (tab 2); the setters below pair them by field.
          val categories3 =
              gson.fromJson<ArrayList<Category>>(response.body()!!.detail.girlsSection, listType)
          val categories4 =
              gson.fromJson<ArrayList<Category>>(response.body()!!.detail.boysSection, listType)
          val categories5 =
              gson.fromJson<ArrayList<Category>>(response.body()!!.detail.moreSection, listType)
          // All five lists are stored before onSuccess, so the handler sees the complete set.
          Category.setMenCategories(categories1)
          Category.setGirlsCategories(categories3)
          Category.setBoysCategories(categories4)
          Category.setMoreCategories(categories5)
          Category.setWomenCategories(categories2)
          handler.onSuccess()
        } else if (response.body()!!.code == "F03") {
          handler.onSessionExpired()
        } else {
          val message = response.body()!!.message
          handler.onError2(message)
          call.cancel()
        }
      } else {
        handler.onError2(AppConstants.serverErrorMessage)
        call.cancel()
      }
    } else {
      handler.onError2(AppConstants.serverErrorMessage)
      call.cancel()
    }
  }
}
