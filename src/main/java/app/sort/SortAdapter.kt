/*
 * Shows FilterAttribute entries as RecyclerView rows inflated from adapter_sort_list, each
 * displaying the entry's name. Tapping a row passes that entry's value to the SortSelectListener
 * given at construction, so the adapter only reports the choice and leaves the sorting to the
 * listener.
 */
package app.sort

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.res.ViewIds
import app.api.callback.listener.SortSelectListener
import app.product.filter.FilterAttribute
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.RegularFontTV

class SortAdapter(
        private val items: ArrayList<FilterAttribute>,
        private val sortSelectInterface: SortSelectListener
        ) : RecyclerView.Adapter<SortAdapter.SortViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, so reading it before the first row is created
     * throws.
     */
    lateinit var context: Context

    /**
     * Looks up the name label and the clickable container once per inflated row, so binding only
     * sets text and a listener.
     */
    class SortViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName = view.findViewById<RegularFontTV>(ViewIds.tvMall)
        val clMain = view.findViewById<ConstraintLayout>(ViewIds.clMain)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        context = parent.context
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_sort_list, parent, false)
        return SortViewHolder(v)
    }

    override fun getItemCount(): Int {
        return items.size

    }

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        holder.tvName?.text = items[position].name
        holder.clMain.setOnClickListener {
            sortSelectInterface.onSortSelected(items[position].value)
        }
    }

}
