/*
 * Opens MenuPagerActivity with the adapter's full photo URL list under "imageArray" and the tapped
 * row's index under "imagePosition". The adapter's context must be set, since it is dereferenced
 * with !!.
 */
package app.adapter

import android.content.Intent
import android.view.View
import com.renrenex.inorbit.activity.directorydetail.MenuPagerActivity

class PhotoClickListener(private val photoAdapter: PhotoAdapter, private val position: Int) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        val intent = Intent(photoAdapter.context, MenuPagerActivity::class.java)
        intent.putExtra("imageArray", photoAdapter.photos)
        intent.putExtra("imagePosition", position)
        photoAdapter.context!!.startActivity(intent)
    }
}
