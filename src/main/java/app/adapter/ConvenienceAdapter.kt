/*
 * Binds convenience rows. onCreateViewHolder keeps the parent context, and each bind sets the
 * texts and has Picasso load the image URL into the row. It passes a ConvenienceImageCallback,
 * which hides the row's progress bar once loading succeeds.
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
import app.banner.Convenience
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.BoldFontTV
import com.renrenex.inorbit.custom.RegularFontTV
import com.squareup.picasso.Picasso

/**
 * Convenience list showing each item's image, name and content. Tapping a row does nothing.
 */
class ConvenienceAdapter(private val items: ArrayList<Convenience>)
    : RecyclerView.Adapter<ConvenienceAdapter.ConvenienceViewHolder>() {

    var context : Context? = null

    class ConvenienceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val ivService = view.findViewById<ImageView>(R.id.ivService)
        val tvTitle = view.findViewById<BoldFontTV>(R.id.tvTitle)
        val tvSubTitle = view.findViewById<RegularFontTV>(R.id.tvSubTitle)
        val clMain = view.findViewById<ConstraintLayout>(R.id.clMain)
        /**
         * Spinner shown while the image loads; if loading fails it stays visible, because the
         * callback only hides it on success.
         */
        val pcConvi = view.findViewById<ProgressBar>(R.id.pcConvi)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ConvenienceViewHolder {
        context = parent.context
        return ConvenienceViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_convi, parent, false))
    }

    override fun getItemCount() : Int = items.size

    override fun onBindViewHolder(holder: ConvenienceViewHolder, position: Int) {

        holder.tvTitle?.text = items[position].name
        holder.tvSubTitle?.text = items[position].content

        // Uses the stored context, which is already set because RecyclerView creates a holder
        // before it binds one.
        Picasso.with(context)
            .load(items[position].imageUrl)
            .into(holder.ivService, ConvenienceImageCallback(holder))

        // Setting a listener makes the row clickable, but the click has no effect.
        holder.clMain.setOnClickListener(NoOpConvenienceClickListener)
    }
}
