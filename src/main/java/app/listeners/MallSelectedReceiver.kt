/*
 * Applies a newly selected mall. It reads the LocationModel from the intent, shows its name in the
 * toolbar and makes it the selected location. It then saves it to the mall preferences, clears the
 * cached store groups, banners and combos, and finally broadcasts mallChangedAction locally.
 */
package app.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import app.base.res.ViewIds
import app.config.AppConstants
import app.api.location.Banner
import app.store.StoreGroup
import com.renrenex.inorbit.custom.RegularFontTV
import com.renrenex.inorbit.model.combos.ComboModel
import com.renrenex.inorbit.model.location.LocationModel
import com.renrenex.inorbit.activity.MainActivity

// Broadcast receiver to handle mall selection event
class MallSelectedReceiver(private val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The intent must carry a "selectedMallModel" parcelable; the !! throws if the intent is
        // null.
        val selectedMall = intent!!.getParcelableExtra<LocationModel>("selectedMallModel")
        val mallText = activity.findViewById<RegularFontTV>(ViewIds.toolbarMall)
        mallText.text = selectedMall.mallName
        LocationModel.select(selectedMall)

        // Store groups for the previous mall are dropped so that none of them survive the switch.
        StoreGroup.getGroups().clear()

        // Updating user preferences for the selected mall
        val preferences = activity.mallPrefs!!
        val editor = preferences.edit()
        editor.putBoolean(AppConstants.currentMallValidKey, true)
        editor.putString(AppConstants.currentMallNameKey, selectedMall.mallName)
        editor.putLong(AppConstants.currentMallIdKey, selectedMall.mallId)
        // apply writes to storage in the background, but the in-memory preferences already hold
        // the new mall when the broadcast below goes out.
        editor.apply()
        val broadCastIntent = Intent(AppConstants.mallChangedAction)

        // Reset the current cached content
        Banner.getBanners().clear()
        ComboModel.getCombos().clear()
        // The broadcast is sent after every cache is cleared, so receivers that reload content
        // find them empty.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(broadCastIntent)
    }
}
