/*
 * Opens the main activity's mall list whenever the bound view is clicked.
 */
package app.listeners

import android.view.View
import com.renrenex.inorbit.activity.MainActivity

class MainActionClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showMallList()
    }
}
