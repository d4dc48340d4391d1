package app.api.callback

import app.home.model.HomeData
import app.home.model.HomeResponse

/** location/getHomePageData: stores the home page's sections in HomeData, then onSuccess. */
class HomeListCallback(listener: ApiListener) : EnvelopeCallback<HomeResponse>(listener, { it.code }, { it.message }) {
    override fun onDetails(body: HomeResponse) {
        HomeData.setInstance(body.details)
        listener.onSuccess()
    }
}
