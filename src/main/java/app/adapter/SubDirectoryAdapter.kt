/*
 * Lists one directory's store items as rows with name, subtitle and a Picasso-loaded image. Each
 * row's container gets an OpenDetailListener built from the adapter and the row position. Within
 * the adapter, dirId only picks the image scale type.
 */
package app.adapter

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.content.Context
import app.base.res.ViewIds
import app.store.StoreItem
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.BoldFontTV
import com.renrenex.inorbit.custom.RegularFontTV
import com.squareup.picasso.Picasso

class SubDirectoryAdapter(val dirId: String, val items : ArrayList<StoreItem>) : RecyclerView.Adapter<SubDirectoryAdapter.SubDirectoryViewHolder>()
{
    /**
     * Set from the parent whenever a holder is created, so anything reading it from the adapter
     * sees the most recent parent's context.
     */
    var context: Context? = null



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubDirectoryViewHolder
    {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_sub_directory, parent, false)
        return SubDirectoryViewHolder(view)
    }

    override fun getItemCount(): Int
    {
        return items.size
    }

    override fun onBindViewHolder(holder: SubDirectoryViewHolder, position: Int)
    {
        holder.tvTitle?.text = items[position].name
        holder.tvSubTitle?.text = items[position].subTitle

        // SubDirectoryImageCallback receives this row's holder, so it acts on this row only.
        Picasso.with(context).load(items[position].image).into(holder.ivService, SubDirectoryImageCallback(holder))
        // dirId is fixed for the adapter, so either every row gets center crop (id "5") or none
        // does. Rows in other directories keep the layout's scale type.
        if (dirId == "5")
            holder.ivService.scaleType = ImageView.ScaleType.CENTER_CROP

        holder.clMain.setOnClickListener(OpenDetailListener(this, position))
    }

    class SubDirectoryViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        val ivService = itemView.findViewById<ImageView>(ViewIds.ivSubDirectory)
        val pbSub = itemView.findViewById<ProgressBar>(ViewIds.pbSub)
        val tvTitle = itemView.findViewById<BoldFontTV>(ViewIds.tvTitle)
        val tvSubTitle = itemView.findViewById<RegularFontTV>(ViewIds.tvSubTitle)
        val clMain = itemView.findViewById<ConstraintLayout>(ViewIds.clMain)
    }
}
