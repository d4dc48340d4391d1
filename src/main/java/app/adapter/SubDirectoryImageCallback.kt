/*
 * Picasso callback that hides a row's progress bar once its image loads; a failed load leaves the
 * bar showing.
 */
package app.adapter

import android.view.View
import com.squareup.picasso.Callback

class SubDirectoryImageCallback (val holder: SubDirectoryAdapter.SubDirectoryViewHolder):Callback{
    override fun onSuccess() {
        if(holder.pbSub!=null) holder.pbSub.visibility = View.GONE
    }

    override fun onError() {

    }

}
