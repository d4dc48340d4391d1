/*
 * Click handler lowering a cart row's quantity by one while it stays above
 * AppConstants.firstIndex, then notifying the cart listener; at that floor it only shows a toast.
 */
package app.adapter

import android.view.View
import android.widget.Toast
import app.config.AppConstants

class DecrementQuantityListener(val adapter:CartAdapter, val position:Int):View.OnClickListener{
    override fun onClick(v: View) {
        if((adapter.items[position].quantity>AppConstants.firstIndex)) {
            adapter.items[position].quantity--
            adapter.cartListener.onQuantityChanged()
        }else{
            Toast.makeText(adapter.context, "Items can't be less than ${AppConstants.firstIndex}", Toast.LENGTH_SHORT).show()
        }
    }

}
