/*
 * Shows a product grid with a struck-through marked price, an effective price and an image sized
 * to half the screen width. The image height follows the product's aspect ratio. A null entry in
 * items is rendered with the load-more layout instead of a product card. The context captured in
 * onCreateViewHolder is used by binding and by ProductItemClickListener to start the detail
 * screen.
 */
package app.sort

import android.content.Context
import android.graphics.Paint
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import app.config.AppConstants
import app.product.model.Product
import app.base.res.ViewIds
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.BoldFontTV
import com.renrenex.inorbit.custom.RegularFontTV
import com.squareup.picasso.Picasso

class ProductAdapter(val items: ArrayList<Product>) : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    var context: Context? = null
    /**
     * Product rows use 0 and load-more rows use 1; onCreateViewHolder picks a layout by comparing
     * against productViewType.
     */
    var productViewType = 0
    val loadMoreViewType = 1

    override fun getItemCount(): Int {
        return items.size
    }

    // A null entry stands for the "load more" row
    override fun getItemViewType(position: Int): Int {
        return if (items[position] == null) {
            loadMoreViewType
        } else {
            productViewType
        }
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // The load-more row has no product and no fields to bind.
        if (items[position] == null) return
        holder.tvTitle?.text = items[position].brandName
        // Both prices are prefixed with the rupee symbol from AppConstants; the marked price is
        // the one drawn struck through.
        holder.tvAmount.text = "${AppConstants.rupeeSymbol} ${items[position].priceMarked}"
        holder.tvAmountNew.text = "${AppConstants.rupeeSymbol} ${items[position].priceEffective}"
        // OR-ing the flag keeps the view's existing paint flags while adding the strike-through
        // line.
        holder.tvAmount.paintFlags = holder.tvAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The row's progress bar is hidden by ProductImageCallback only when the image loads.
        Picasso.with(context).load(items[position].image.url).into(holder.ivBlog, ProductImageCallback(holder))

        val metrics = DisplayMetrics()
        val wm: WindowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)

        val ratioStr: String = items[position].image.aspectRatio
        val ratioArr = ratioStr.split(":")
        // The ratio is width over height, for example "3:4" gives 0.75.
        val aspectRatio: Double = ratioArr[0].toDouble() / ratioArr[1].toDouble()
        val width = metrics.widthPixels / 2
        // Width is half the screen and height is width divided by the ratio, truncated; with a
        // 1080px screen and "3:4", this gives 540 by 720.
        holder.ivBlog.layoutParams = ConstraintLayout.LayoutParams(width, (width / aspectRatio).toInt())

        holder.clMain.setOnClickListener(ProductItemClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // Captured here so binding and the click listener have a context before any use.
        context = parent.context
        // Any type other than productViewType gets the load-more layout, wrapped in the same
        // holder class.
        if (viewType == productViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_product_list, parent, false)
            return ProductViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_load_more, parent, false)
            return ProductViewHolder(view)
        }
    }

    class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivBlog = itemView.findViewById<ImageView>(ViewIds.ivBlog)
        val tvAmount = itemView.findViewById<BoldFontTV>(ViewIds.tvAmount)
        val tvTitle = itemView.findViewById<RegularFontTV>(ViewIds.tvTitle)
        val clMain = itemView.findViewById<ConstraintLayout>(ViewIds.clMain)
        val progressBar = itemView.findViewById<ProgressBar>(ViewIds.progressBar)
        val tvAmountNew = itemView.findViewById<BoldFontTV>(ViewIds.tvAmountNew)
    }

}
