/*
 * Forwards the dialog button press to MainActivity.onMapNavigationClick with the held main
 * activity; the button index is ignored.
 */
package app.listeners

import android.content.DialogInterface
import com.renrenex.inorbit.activity.MainActivity

    class MapNavigationOkListener(private val activity: MainActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            MainActivity.onMapNavigationClick(activity)
        }
    }
