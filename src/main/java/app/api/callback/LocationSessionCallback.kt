package app.api.callback

import app.location.model.LocationResponse
import com.renrenex.inorbit.model.location.LocationModel

/** getLocation: stores the malls for the mall list, then onSuccess. */
class LocationSessionCallback(listener: ApiListener) : EnvelopeCallback<LocationResponse>(listener, { it.code }, { it.message }) {
    override fun onDetails(body: LocationResponse) {
        LocationModel.setMalls(body.details)
        listener.onSuccess()
    }
}
