/*
 * Shows the home feed as one list of mixed items: an event banner at position 0, an offers banner
 * at position 1, then blog posts. The item type is decided only by position. So items must hold an
 * EventImage at index 0, a BannerImage at index 1 and BlogPost objects after them, or the casts in
 * onBindViewHolder throw. getItemViewType maps positions 0 and 1 to bannerType and every other
 * position to blogType, and onCreateViewHolder inflates the matching layout. onBindViewHolder then
 * loads images with Picasso and attaches listeners that read items and context back from this
 * adapter.
 */
package app.home.adapters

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
import com.renrenex.inorbit.custom.RegularFontTV
import app.home.model.BannerImage as HomeBannerModel
import app.home.model.BlogPost as HomeBlogModel
import app.home.model.EventImage as HomeEventModel
import com.squareup.picasso.Picasso

//HOME BLOG adapter - displays banners and blogs and listens to clicks
class HomeBlogAdapter(val items: ArrayList<Any>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set in onCreateViewHolder; null before any holder is created, and the click listeners
     * dereference it.
     */
    var context: Context? = null
    /**
     * View type returned for both banner rows; onCreateViewHolder compares viewType against it to
     * choose the banner layout.
     */
    private var bannerType = 0
    private val blogType = 1


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //Set values and add listeners
        if (position == 0) {
            // Both banners use BannerViewHolder, so this cast matches what getItemViewType chose
            // for position 0.
            Picasso.with(context).load((items[0] as HomeEventModel).url).into((holder as BannerViewHolder).ivBlog, EventBannerImageCallback(holder))
            holder.clMain.setOnClickListener(EventBannerClickListener(this))
        } else if (position == 1) {
            Picasso.with(context).load((items[1] as HomeBannerModel).url).into((holder as BannerViewHolder).ivBlog, BannerImageCallback(holder))
            holder.clMain.setOnClickListener(OffersClickListener(this))
        } else {
            (holder as BlogViewHolder).tvTitle?.text = (items[position] as HomeBlogModel).title
            Picasso.with(context).load((items[position] as HomeBlogModel).logo).into(holder.ivBlog, BlogImageCallback(holder))
            holder.clMain.setOnClickListener(BlogWebLinkClickListener(this, position))
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)

        //Different View Holders
        return if (viewType == bannerType) {
            val headerView = inflater.inflate(R.layout.adapter_banner_blog, parent, false)
            BannerViewHolder(headerView)
        } else {
            val cellView = inflater.inflate(R.layout.adapter_blog, parent, false)
            BlogViewHolder(cellView)
        }
    }


    override fun getItemCount() = items.size


    /**
     * Positions 0 and 1 are banners; any other index, for example 2, is a blog row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 || position == 1) {
            bannerType
        } else {
            blogType
        }
    }


    class BannerViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val ivBlog: ImageView = view.findViewById(ViewIds.ivBlog)
        val clMain: ConstraintLayout = view.findViewById(ViewIds.clMain)
        val progressBar: ProgressBar = view.findViewById(ViewIds.progressBar)
    }


    class BlogViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivBlog: ImageView = view.findViewById(ViewIds.ivBlog)
        val tvTitle: RegularFontTV? = view.findViewById(ViewIds.tvTitle)
        val clMain: ConstraintLayout = view.findViewById(ViewIds.clMain)
        val progressBar: ProgressBar = view.findViewById(ViewIds.progressBar)
    }

}
