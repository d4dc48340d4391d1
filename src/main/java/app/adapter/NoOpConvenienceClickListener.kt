/*
 * One shared listener that ignores every click on a convenience row.
 */
package app.adapter

import android.view.View

object NoOpConvenienceClickListener : View.OnClickListener {

    override fun onClick(v: View?) = Unit
}
