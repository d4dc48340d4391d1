/*
 * Adds a fragment to a container in a committed transaction, and gives every Context a Picasso
 * getter.
 */
package app.api.callback

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import com.squareup.picasso.Picasso

fun addFragment(activity: FragmentActivity, fragment: Fragment, frameId: Int) {
    activity.supportFragmentManager.beginTransaction().add(frameId, fragment).commit()
}

val Context.picasso: Picasso
    get() = Picasso.with(this)
