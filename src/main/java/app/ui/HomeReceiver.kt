/*
 * On any broadcast, empties the HomeFragment's list and then asks the fragment to request its home
 * data again. The intent's contents are ignored.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.renrenex.inorbit.fragment.HomeFragment

class HomeReceiver(private val fragment: HomeFragment) : BroadcastReceiver() {


    override fun onReceive(context: Context?, intent: Intent?) {

        fragment.getList().clear()
        Log.i("JHome", "BC RECEIVED")

        fragment.requestHomeData()

    }

}
