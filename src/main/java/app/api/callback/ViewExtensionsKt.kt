package app.api.callback

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import com.squareup.picasso.Picasso

fun FragmentActivity.addFragment(fragment: Fragment, frameId: Int) {
    supportFragmentManager.beginTransaction().add(frameId, fragment).commit()
}

fun Context.getPicasso(): Picasso {
    return Picasso.with(this)
}
