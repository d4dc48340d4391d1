/*
 * Lists subcategory names and reports the tapped one to the SortSelectionListener passed in.
 * onBindViewHolder writes each name and attaches a SortItemClickListener that holds this adapter
 * and the row's position. That listener reads items and sortSelectInterface back through the
 * adapter at click time, so replacing either var affects later clicks. context is captured from
 * the parent in onCreateViewHolder.
 */
package app.home.sort

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.location.Subcategory
import app.api.callback.sort.SortSelectionListener
import app.base.res.ViewIds
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.RegularFontTV

//SORT adapter - displays list of sub-categories in the sort list and listens to clicks
class SortAdapter(var items: ArrayList<Subcategory>, var sortSelectInterface: SortSelectionListener): RecyclerView.Adapter<SortAdapter.SortViewHolder>() {
    var context: Context? = null


    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        //Set value
        holder.tvName?.text = items[position].name

        //Add listener
        holder.clMain.setOnClickListener(SortItemClickListener(this, position))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)

        //Inflate UI
        val view = inflater.inflate(R.layout.adapter_sort_list, parent, false)
        return SortViewHolder(view)
    }


    //VIEW HOLDER
    class SortViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The name goes into the view with id tvMall in adapter_sort_list. The field is nullable,
         * so binding skips the text if that view is absent.
         */
        val tvName: RegularFontTV? = view.findViewById(ViewIds.tvMall)
        val clMain: ConstraintLayout = view.findViewById(ViewIds.clMain)
    }

}
