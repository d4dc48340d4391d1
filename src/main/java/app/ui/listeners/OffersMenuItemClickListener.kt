/*
 * Turns a view click into an options-menu selection on OffersTabActivity. The menu item is read
 * from the shared reference only when the click happens, so the item may be set after this
 * listener is created.
 */
package app.ui.listeners

import android.view.MenuItem
import android.view.View
import com.renrenex.inorbit.activity.OffersTabActivity
import kotlin.jvm.internal.Ref

class OffersMenuItemClickListener(val activity: OffersTabActivity, val menuItemRef: Ref.ObjectRef<MenuItem>) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.onOptionsItemSelected(menuItemRef.element)
    }
}
