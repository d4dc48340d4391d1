/*
 * Lists size options, each with a bold display name above a text block that holds all of the
 * option's values. The context field is captured when a view holder is created but is not read
 * during binding here.
 */
package app.sort

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.product.model2.SizeOption
import app.base.res.ViewIds
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.BoldFontTV
import com.renrenex.inorbit.custom.RegularFontTV

class SizeListAdapter(var items: ArrayList<SizeOption>) : RecyclerView.Adapter<SizeListAdapter.SizeListViewHolder>() {

    var context: Context? = null

    override fun onBindViewHolder(holder: SizeListViewHolder, position: Int) {
        holder.tvSize?.text = items[position].display
        // Each value is placed on its own line after a newline, so values "S" and "M" give
        // "\nS\nM", with an empty first line; an empty values list gives an empty string.
        var sb = ""
        for (i in items[position].values.iterator()) {
            sb += "\n$i"
        }
        holder.tvSize2.text = sb
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeListViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_size_list, parent, false)
        return SizeListViewHolder(view)
    }

    class SizeListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvSize = itemView.findViewById<BoldFontTV>(ViewIds.tvSize)
        val tvSize2 = itemView.findViewById<RegularFontTV>(ViewIds.tvSize2)
    }

}
