/*
 * Closes the sorting dialog on click; no broadcast or selection is sent.
 */
package app.shopping.ui

import android.view.View
import com.renrenex.inorbit.fragment.shopping.SortingDFragment

class SortDismissClickListener(private val fragment: SortingDFragment) : View.OnClickListener {

  override fun onClick(view: View) {
    fragment.dismiss()
  }

}
