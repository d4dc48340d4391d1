/*
 * Binds directory entries to rows that show a title and an image, and makes each row open a detail
 * screen through DirectoryClickListener. Images load through Picasso. Above KITKAT they go through
 * loadImage with an animated placeholder; on KITKAT and older they load straight into the view
 * with no placeholder. The context stored in onCreateViewHolder serves the older Picasso path and
 * is also read by the click listener to start activities.
 */
package app.adapter

import android.content.Context
import android.os.Build
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.api.callback.picasso
import app.base.res.ViewIds
import app.store.DirectoryEntry
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.BoldFontTV
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

class DirectoryAdapter(private val items: ArrayList<DirectoryEntry>) :
    RecyclerView.Adapter<DirectoryAdapter.DirectoryViewHolder>() {

    var context: Context? = null

    override fun onBindViewHolder(holder: DirectoryViewHolder, position: Int) {
        holder.titleView?.text = items[position].name
        // Greater than KITKAT means API level 20 and up. The identity lambda passes the request
        // through unchanged, so only the placeholder is added.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
            holder.imageView?.let { loadImage(it, items[position].image) { it } }
        else {

            Picasso.with(context)
                .load(items[position].image)
                .into(holder.imageView)

        }
        // The listener captures the bound position, which DirectoryClickListener turns into the
        // extra it sends.
        holder.mainLayout.setOnClickListener(DirectoryClickListener(this, position))
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirectoryViewHolder {
        context = parent.context
        return DirectoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_directory, parent, false)
        )
    }

    class DirectoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView = itemView.findViewById<ImageView>(ViewIds.ivService)
        val titleView = itemView.findViewById<BoldFontTV>(ViewIds.tvTitle)
        val mainLayout = itemView.findViewById<ConstraintLayout>(ViewIds.clMain)
    }


    /**
     * Builds the request from the path, gives it to the caller's request function for any extra
     * options, then adds the placeholder shown until the image arrives.
     */
    fun loadImage(imageView: ImageView, path: String, request: (RequestCreator) -> RequestCreator) {
        imageView.context.picasso.load(path)
            .let(request)
            .placeholder(R.drawable.progress_animation)
            .into(imageView)
    }
}
