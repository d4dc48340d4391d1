/*
 * Lists InfoItem entries with a name, a description and an image. Binding fills the two text views
 * and hands the image path to the loadImage extension. That extension gets a Picasso
 * RequestCreator from the picasso extension on the view's Context, lets the caller's lambda adjust
 * it, and loads the result into the view.
 */
package app.adapter

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.base.res.ViewIds
import app.api.callback.picasso
import app.info.model.InfoItem
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.BoldFontTV
import com.renrenex.inorbit.custom.RegularFontTV
import com.squareup.picasso.RequestCreator
import java.util.ArrayList

class MallInfoAdapter(var items: ArrayList<InfoItem>): RecyclerView.Adapter<MallInfoAdapter.MallInfoViewHolder>() {


    override fun onBindViewHolder(holder: MallInfoViewHolder, position: Int) {
        holder.tvMallInfoTitle?.text = items[position].name

        holder.tvMallDes?.text = items[position].description


        // The lambda returns the request unchanged, so the image loads with no extra options such
        // as resizing or placeholders.
        holder.ivMall?.loadImage(items[position].image) {it}


        holder.clMain.setOnClickListener({

        })
    }

    override fun getItemCount(): Int {
        return items.size
    }

    var context: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MallInfoViewHolder
    {
        context = parent.context
        return MallInfoViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.adapter_mall_info, parent, false
                )
        )
    }

    class MallInfoViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val tvMallInfoTitle = view.findViewById<BoldFontTV?>(ViewIds.tvMallInfoTitle)

        val tvMallDes = view.findViewById<RegularFontTV?>(ViewIds.tvMallDes)

        val ivMall = view.findViewById<ImageView?>(ViewIds.ivMall)

        val clMain = view.findViewById<ConstraintLayout>(ViewIds.clMain)
    }

    /**
     * Declared inside the adapter, so this extension is only in scope within it; request receives
     * the RequestCreator for path and must return the one to load into the view.
     */
    fun ImageView.loadImage(path: String,
                            request: (RequestCreator) ->
                            RequestCreator) {
        val picasso = getContext().picasso.load(path)
        request(picasso).into(this)
    }
}
