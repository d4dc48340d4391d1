/*
 * Shows a list of Banner entries as blog rows, each with a title, a logo loaded by Picasso and a
 * click handler on the whole row. onCreateViewHolder inflates the row layout and stores the
 * parent's context, which onBindViewHolder later hands to Picasso. Binding only ever happens to a
 * holder that was created first, so context is set by the time Picasso needs it.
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
import app.api.location.Banner
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.RegularFontTV
import com.squareup.picasso.Picasso
import java.util.ArrayList

class BlogAdapter(val items: ArrayList<Banner>): RecyclerView.Adapter<BlogAdapter.BlogViewHolder>() {


    override fun getItemCount(): Int {
        return items.size
    }

    var context: Context? = null

    override fun onBindViewHolder(holder: BlogViewHolder, position: Int) {
        holder.tvTitle?.text = items[position].title
        Picasso.with(context)
                .load(items[position].logo)
                .into(holder.ivBlog, ListImageCallback(holder))

        // The listener gets the adapter and the position bound now, so a row that is rebound at a
        // new position gets a fresh listener.
        holder.clMain.setOnClickListener(
                BlogUrlClickListener(this,position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogViewHolder
    {
        context = parent.context
        return BlogViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_blog, parent, false)
        )
    }

    class BlogViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val ivBlog = view.findViewById<ImageView?>(ViewIds.ivBlog)
        val tvTitle = view.findViewById<RegularFontTV?>(ViewIds.tvTitle)
        val clMain = view.findViewById<ConstraintLayout>(ViewIds.clMain)
        val progressBar = view.findViewById<ProgressBar?>(ViewIds.progressBar)
    }
}
