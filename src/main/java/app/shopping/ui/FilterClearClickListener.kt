/*
 * Sends the clear-selected local broadcast through the filter dialog's activity, then dismisses
 * the dialog. The activity must be non-null, because the cast to Activity throws on null.
 */
package app.shopping.ui

import android.app.Activity
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import android.view.View
import app.config.AppConstants
import com.renrenex.inorbit.fragment.shopping.FilterDFragment

class FilterClearClickListener(private val fragment: FilterDFragment) : View.OnClickListener {

  override fun onClick(view: View) {
    LocalBroadcastManager.getInstance(fragment.activity as Activity).sendBroadcast(Intent(AppConstants.clearSelectedAction))
    fragment.dismiss()
  }

}
