/*
 * Closes the filter dialog on click without sending any broadcast, unlike the apply and clear
 * listeners.
 */
package app.shopping.ui

import android.view.View
import com.renrenex.inorbit.fragment.shopping.FilterDFragment

class FilterDismissClickListener(private val fragment: FilterDFragment) : View.OnClickListener {

  override fun onClick(view: View) {
    fragment.dismiss()
  }

}
