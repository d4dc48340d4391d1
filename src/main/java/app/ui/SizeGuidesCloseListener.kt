/*
 * Click handler that dismisses the given SizeGuidesDFragment, whichever view was clicked.
 */
package app.ui

import android.view.View
import com.renrenex.inorbit.fragment.SizeGuidesDFragment

class SizeGuidesCloseListener(private val fragment: SizeGuidesDFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.dismiss()
    }

}
