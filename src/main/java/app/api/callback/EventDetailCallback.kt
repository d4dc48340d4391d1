package app.api.callback

import app.model2.EventDetails
import app.model2.EventResponse

/** directory/getEventDetails: stores the event in EventDetails, then onSuccess. */
class EventDetailCallback(listener: ApiListener) : EnvelopeCallback<EventResponse>(listener, { it.code }, { it.message }) {
    override fun onDetails(body: EventResponse) {
        EventDetails.setInstance(body.event)
        listener.onSuccess()
    }
}
