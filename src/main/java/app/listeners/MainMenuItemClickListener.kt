/*
 * On click, this passes the menu item held in the Ref to the main activity's
 * onOptionsItemSelected. The element is read at click time, so it picks up whatever item the Ref
 * holds then.
 */
package app.listeners

import android.view.View
import com.renrenex.inorbit.activity.MainActivity

    class MainMenuItemClickListener(private val activity: MainActivity, private val menuItemRef: kotlin.jvm.internal.Ref.ObjectRef<android.view.MenuItem>) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.onOptionsItemSelected(menuItemRef.element)
        }
    }
