/*
 * Lists LocationModel entries as tappable mall rows and forwards a tap to the
 * MallSelectionListener passed in. Each bind sets the label and attaches a MallSelectClickListener
 * that holds that row's position and reads the item back from items when clicked.
 */
package app.adapter

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.res.ViewIds
import app.api.callback.listener.MallSelectionListener
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.BoldFontTV
import com.renrenex.inorbit.model.location.LocationModel
import java.util.ArrayList

class LocationAdapter(var items: ArrayList<LocationModel>, var mallSelectInterface: MallSelectionListener): RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {

        // The label joins mall name and city with a comma, e.g. mallName "North" and city "Pune"
        // give "North, Pune".
        holder.tvName?.text = items[position].mallName + ", " + items[position].city

        holder.clMain.setOnClickListener(
                MallSelectClickListener(this,position)
        )

    }

    var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder
    {
        context = parent.context
        return LocationViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_mall_list, parent, false))
    }


    class LocationViewHolder(view: View): RecyclerView.ViewHolder(view) {
        /**
         * Typed as nullable because findViewById returns null when the layout has no tvMall, which
         * is why the bind uses a safe call.
         */
        val tvName = view.findViewById<BoldFontTV?>(ViewIds.tvMall)

        val clMain = view.findViewById<ConstraintLayout>(ViewIds.clMain)
    }


}
