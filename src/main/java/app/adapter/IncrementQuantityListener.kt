/*
 * Click handler raising a cart row's quantity by one while it is below
 * AppConstants.defaultPageSize, then notifying the cart listener; at that cap it only shows a
 * toast.
 */
package app.adapter

import android.view.View
import android.widget.Toast
import app.config.AppConstants

class IncrementQuantityListener(val adapter:CartAdapter, val position:Int):View.OnClickListener{
    override fun onClick(v: View) {
        if((adapter.items[position].quantity< AppConstants.defaultPageSize)) {
            adapter.items[position].quantity++
            adapter.cartListener.onQuantityChanged()
        }else{
            Toast.makeText(adapter.context, "Items can't be more than ${AppConstants.defaultPageSize}", Toast.LENGTH_SHORT).show()
        }
    }

}
