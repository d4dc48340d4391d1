package app.adapter

import android.view.View

/**
 * Shared view listener that does nothing, for views that need a listener but no action.
 */
object NoOpViewClickListener : View.OnClickListener {

    override fun onClick(v: View?) = Unit
}
