package app.api.callback.listener

import com.renrenex.inorbit.model.location.LocationModel

/** Told by LocationAdapter when a mall row is tapped. */
interface MallSelectionListener {
    fun onMallSelected(mallModel: LocationModel)
}
