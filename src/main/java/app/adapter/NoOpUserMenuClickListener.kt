package app.adapter

import android.view.View

/**
 * View listener that does nothing, for user menu rows that need a listener but no action.
 */
object NoOpUserMenuClickListener : View.OnClickListener {

    override fun onClick(v: View?) = Unit
}
