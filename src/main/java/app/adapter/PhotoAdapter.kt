/*
 * Shows photo URLs as rows, loading each image with Picasso and hiding that row's progress bar on
 * success. Tapping a row hands the adapter and the row index to PhotoClickListener, which reads
 * the whole URL list from the adapter.
 */
package app.adapter

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import app.base.res.ViewIds
import com.renrenex.inorbit.R
import com.squareup.picasso.Picasso

class PhotoAdapter(var photos : ArrayList<String>) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>()
{
    /**
     * Read by PhotoClickListener to start its activity; it is set when the first holder is
     * created.
     */
    var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder
    {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_photos, parent, false)
        return PhotoViewHolder(view)
    }

    override fun getItemCount(): Int
    {
        return photos.size
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int)
    {
        Picasso.with(context).load(photos[position]).into(holder.ivPhotos, PhotoImageCallback(holder))

        // The listener keeps the bind-time position.
        holder.clMain.setOnClickListener(PhotoClickListener(this, position))
    }

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        val ivPhotos = itemView.findViewById<ImageView>(ViewIds.ivPhotos)
        val clMain = itemView.findViewById<ConstraintLayout>(ViewIds.clMain)
        val progressBar = itemView.findViewById<ProgressBar>(ViewIds.progressBar)
    }
}
