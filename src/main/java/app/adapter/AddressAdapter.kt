/*
 * Shows a list of addresses in a RecyclerView and highlights the row at one fixed selected index.
 * onCreateViewHolder inflates R.layout.adapter_address and stores the parent's context, which
 * onBindViewHolder then needs for color lookups. Binding fills the name and multi-line address
 * text and picks the background color. It also attaches an AddressClickListener that reports the
 * tapped index back through addressListener.
 */
package app.adapter

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.callback.address.AddressSelectionListener
import app.model.address.Address
import app.base.res.ViewIds
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.BoldFontTV
import com.renrenex.inorbit.custom.RegularFontTV

class AddressAdapter(
    val selectedPosition : Int,
    val addressListener: AddressSelectionListener,
    val items: ArrayList<Address>
) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder; RecyclerView creates a holder before it binds
     * one, so onBindViewHolder finds it already filled in.
     */
    var context: Context? = null

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        // First and last name are joined with a single space.
        holder.nameView?.text = items[position].firstName+" "+items[position].lastName
        // Address, city, state and pin code line and contact number, each on its own line.
        holder.addressView?.text =
            items[position].address + "\n" + items[position].city + "\n"+items[position].state + " " + items[position].pinCode + "\n" + items[position].contactNo
        // Both branches set a color because holders are recycled, and a row reused from the
        // selected index would otherwise keep its highlight. With selectedPosition 2, only row 2
        // gets R.color.selected and every other row gets R.color.not_selected.
        if(position == selectedPosition) {
            holder.mainLayout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.selected))
        } else {
            holder.mainLayout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.not_selected))
        }
        // A fresh listener on each bind captures the current position, so a recycled row reports
        // its new index, not the old one.
        holder.mainLayout.setOnClickListener(AddressClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        context = parent.context
        return AddressViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_address, parent, false)
        )
    }

    class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView = itemView.findViewById<BoldFontTV>(ViewIds.tvName)
        val addressView = itemView.findViewById<RegularFontTV>(ViewIds.tvAddress)
        val mainLayout = itemView.findViewById<ConstraintLayout>(ViewIds.clMain)
    }
}
