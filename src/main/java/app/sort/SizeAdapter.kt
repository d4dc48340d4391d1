/*
 * Shows selectable size buttons whose background color reflects each Size's isSelected flag.
 * Tapping a button goes to SizeItemClickListener, which updates the flags on
 * Product.getInstance().sizes and then refreshes this adapter. The colors therefore change only
 * insofar as items reflects those flags.
 */
package app.sort

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.product.model2.Size
import app.base.res.ViewIds
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.CustomButton

class SizeAdapter(val items: ArrayList<Size>) : RecyclerView.Adapter<SizeAdapter.SizeViewHolder>() {

    var context: Context? = null

    override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
        holder.btnSize?.text = items[position].optionValue
        // Colors are re-applied on every bind in both branches, so a recycled button never keeps
        // the previous row's color.
        if (items[position].isSelected) {
            holder.btnSize.setBackgroundColor(ContextCompat.getColor(context!!, R.color.selected))
        } else {
            holder.btnSize.setBackgroundColor(ContextCompat.getColor(context!!, R.color.not_selected))
        }
        // The listener receives this adapter so that it can call notifyDataSetChanged after
        // changing the selection.
        holder.btnSize.setOnClickListener(SizeItemClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_size, parent, false)
        return SizeViewHolder(view)
    }

    class SizeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val btnSize = itemView.findViewById<CustomButton>(ViewIds.btnSize)
    }

}
