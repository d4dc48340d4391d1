/*
 * Shows a list of brand logos loaded with Picasso, and each logo opens that brand's store detail
 * screen when tapped. onCreateViewHolder stores the parent's context in context, which
 * onBindViewHolder and BrandClickListener both read, so they depend on a holder having been
 * created first. Each row gets a BrandImageCallback to hide its spinner and a BrandClickListener
 * tied to its position.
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
import app.home.model.PromoItem
import com.squareup.picasso.Picasso

//BRAND adapter - displays brand logos and listens to navigation clicks
class BrandAdapter(val items: ArrayList<PromoItem>) : RecyclerView.Adapter<BrandAdapter.BrandViewHolder>() {
    /**
     * Null until the first onCreateViewHolder; BrandClickListener dereferences it with !!.
     */
    var context: Context? = null


    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        //Set values and add listeners
        Picasso.with(context).load(items[position].url).into(holder.ivBrand, BrandImageCallback(holder))
        // The listener keeps the bind-time position, so items must stay in step with the rows
        // shown until they are rebound.
        holder.clMain.setOnClickListener(BrandClickListener(this, position))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)

        //Inflate UI
        val adapterUI = inflater.inflate(R.layout.adapter_brand, parent, false)
        return BrandViewHolder(adapterUI)
    }


    //VIEW HOLDER
    class BrandViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivBrand: ImageView = view.findViewById(ViewIds.ivBrand)
        val clMain: ConstraintLayout = view.findViewById(ViewIds.clMain)
        val progressBar: ProgressBar = view.findViewById(ViewIds.progressBar)
    }

}
