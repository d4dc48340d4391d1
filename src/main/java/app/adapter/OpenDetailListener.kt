/*
 * Click handler that opens the detail screen for one directory entry, choosing the activity from
 * the adapter's directory id and passing the row's id under the storeId extra.
 */
package app.adapter

import android.content.Intent
import android.view.View
import com.renrenex.inorbit.activity.directorydetail.DineDetailActivity
import com.renrenex.inorbit.activity.directorydetail.EntertainmentDetailActivity
import com.renrenex.inorbit.activity.directorydetail.EventDetailActivity
import com.renrenex.inorbit.activity.directorydetail.SpaDetailActivity
import com.renrenex.inorbit.activity.directorydetail.StoreDetailActivity

class OpenDetailListener(val adapter: SubDirectoryAdapter, val position: Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        // Directory ids map to screens as "1" store, "5" event, "2" dine, "3" spa, "4"
        // entertainment; any other value falls through every branch and the click does nothing.
        if(adapter.dirId =="1"){
            val intent = Intent(adapter.context, StoreDetailActivity::class.java)
            intent.putExtra("storeId",adapter.items[position].id)
            // context is dereferenced with !!, so a click before the adapter has a context throws;
            // every branch uses the same storeId key, including events.
            adapter.context!!.startActivity(intent)
        }else if(adapter.dirId =="5"){
            val intent = Intent(adapter.context, EventDetailActivity::class.java)
            intent.putExtra("storeId",adapter.items[position].id)
            adapter.context!!.startActivity(intent)
        }else
        if(adapter.dirId =="2"){
            val intent = Intent(adapter.context, DineDetailActivity::class.java)
            intent.putExtra("storeId",adapter.items[position].id)
            adapter.context!!.startActivity(intent)
        }else
        if(adapter.dirId =="3"){
            val intent = Intent(adapter.context, SpaDetailActivity::class.java)
            intent.putExtra("storeId",adapter.items[position].id)
            adapter.context!!.startActivity(intent)
        }else
        if(adapter.dirId =="4"){
            val intent = Intent(adapter.context, EntertainmentDetailActivity::class.java)
            intent.putExtra("storeId",adapter.items[position].id)
            adapter.context!!.startActivity(intent)
        }
    }
}
