/*
 * Lists orders read-only. Each row shows the order's name, its order number, a price line with
 * quantity and E.code, and an image loaded by Picasso. No click listeners are attached. The image
 * callback hides the row's progress bar once loading succeeds.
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
import app.config.AppConstants
import app.order.Order
import app.base.res.ViewIds
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.BoldFontTV
import com.renrenex.inorbit.custom.RegularFontTV
import com.squareup.picasso.Picasso

class OrderAdapter(private val orders: ArrayList<Order>) : RecyclerView.Adapter<OrderAdapter.OrderViewHolder>()
{
    /**
     * Set from the parent each time a holder is created, and read by Picasso in onBindViewHolder,
     * which only runs after a holder exists.
     */
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder
    {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_order, parent, false)
        return OrderViewHolder(view)
    }

    override fun getItemCount(): Int
    {
        return orders.size
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int)
    {
        holder.tvTitle?.text = orders[position].name
        holder.tvSubTitle?.text = "Order id: ${orders[position].orderNo}"
        // Example: price 499, quantity 1 and E.code AB12 give two lines: the rupee symbol then
        // "499, Qty: 1", and below it "E.code: AB12".
        holder.tvPrice?.text = "${AppConstants.rupeeSymbol} ${orders[position].price}, Qty: ${orders[position].quantity}\nE.code: ${orders[position].eCode}"

        Picasso.with(context).load(orders[position].image).into(holder.ivSubDirectory, OrderImageCallback(holder))
    }

    class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        val ivSubDirectory = itemView.findViewById<ImageView>(ViewIds.ivSubDirectory)
        val tvTitle = itemView.findViewById<BoldFontTV>(ViewIds.tvTitle)
        val tvPrice = itemView.findViewById<BoldFontTV>(ViewIds.tvPrice)
        val tvSubTitle = itemView.findViewById<RegularFontTV>(ViewIds.tvSubTitle)
        val clMain = itemView.findViewById<ConstraintLayout>(ViewIds.clMain)
        val pbSub2 = itemView.findViewById<ProgressBar>(ViewIds.pbSub2)
    }
}
