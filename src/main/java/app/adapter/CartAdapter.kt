/*
 * Shows cart items as rows with name, price, quantity and image, and wires each row's delete,
 * decrement and increment buttons to listeners built from the adapter and the row position. The
 * adapter is also the API and cart-count listener. When a removal completes, it drops the entry
 * from CartHolder's current list and requests a fresh cart count with the user's session id. The
 * count answer closes the loading dialog and then refreshes the list, shows an error toast, or
 * shows a session-expired dialog whose Login button restarts the app.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import app.api.cart.CartHolder
import app.api.cart.CartItem
import app.api.cart.CartSessionRequest
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.api.callback.CartCountListener
import app.api.callback.RefreshListener
import app.config.AppConstants
import app.presenter.LoadingDialog
import app.base.res.ViewIds
import app.state.User
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.BoldFontTV
import com.renrenex.inorbit.custom.RegularFontTV
import com.squareup.picasso.Picasso

class CartAdapter(val cartListener: RefreshListener, val items: ArrayList<CartItem>) : RecyclerView.Adapter<CartAdapter.CartViewHolder>(), ApiListener, CartCountListener
{
    // Taken from the parent in onCreateViewHolder, so it is null until the first holder exists.
    // The loader and the dialog cast it to Activity, so the parent's context must be one.
    var context: Context? = null
    // Created in onCreateViewHolder. Every callback below dereferences it with !!, so they assume
    // at least one holder has been created.
    var loader: LoadingDialog? = null

    // Index removed from CartHolder's list in onComplete, so it must name the removed row by the
    // time the removal request finishes.
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder
    {
        context = parent.context
        loader = LoadingDialog(context as Activity)
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_cart, parent, false)
        return CartViewHolder(view)
    }

    override fun getItemCount(): Int
    {
        return items.size
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int)
    {
        holder.tvTitle?.text = items[position].name
        // Example: price 250 and quantity 2 give "Price: " followed by the rupee symbol and "250,
        // Qty: 2".
        holder.tvSubTitle?.text = "Price: ${AppConstants.rupeeSymbol} ${items[position].price}, Qty: ${items[position].quantity}"
        holder.tvCount?.text = " Items: ${items[position].quantity}"

        Picasso.with(context).load(items[position].image).into(holder.ivService, CartImageCallback(holder))

        // Each listener keeps the bind-time position, so a row that shifts without being rebound
        // still carries its old index.
        holder.ibtnDelete.setOnClickListener(RemoveFromCartClickListener(this, position))
        holder.btnDcr.setOnClickListener(DecrementQuantityListener(this, position))
        holder.btnInc.setOnClickListener(IncrementQuantityListener(this, position))
    }

    override fun onComplete()
    {
        CartHolder.getCurrent().cartList.removeAt(selectedPosition)
        // The result of this request arrives through the CartCountListener methods below.
        ApiRequestSender().fetchCartCount(this, CartSessionRequest(User.getInstance().sessionId))
    }

    class CartViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        val ivService = itemView.findViewById<ImageView>(ViewIds.ivSubDirectory)
        val tvTitle = itemView.findViewById<BoldFontTV>(ViewIds.tvTitle)
        val tvSubTitle = itemView.findViewById<RegularFontTV>(ViewIds.tvSubTitle)
        val clMain = itemView.findViewById<ConstraintLayout>(ViewIds.clMain)
        val ibtnDelete = itemView.findViewById<ImageButton>(ViewIds.ibtnDelete)
        val btnDcr = itemView.findViewById<Button>(ViewIds.btnDcr)
        val btnInc = itemView.findViewById<Button>(ViewIds.btnInc)
        val tvCount = itemView.findViewById<BoldFontTV>(ViewIds.tvCount)
        val pbCartImage = itemView.findViewById<ProgressBar>(ViewIds.pbCartImage)
    }

    override fun onCartCountSessionExpired()
    {
        loader!!.dismissDialog()
        showSessionExpiredDialog()
    }

    private fun showSessionExpiredDialog()
    {
        val dialogBuilder = AlertDialog.Builder(context!! as Activity)
        val inflater = LayoutInflater.from(context!! as Activity)
        val v = inflater.inflate(R.layout.dialog_confirm, null)

        val tvConfirm = v.findViewById<View>(R.id.tvConfirm) as TextView
        val tvConfirm2 = v.findViewById<View>(R.id.tvConfirm2) as TextView

        tvConfirm.text = "Session Expired."
        tvConfirm2.text = "Please login."

        dialogBuilder.setView(v)
        dialogBuilder.setPositiveButton("Login", SessionLoginClickListener(this))

        val alertDialog = dialogBuilder.create()
        alertDialog.show()

    }

    override fun onSessionExpired()
    {
        loader!!.dismissDialog()
        showSessionExpiredDialog()
    }

    override fun onCartCountError(message: String)
    {
        loader!!.dismissDialog()
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onError2(message: String)
    {
        loader!!.dismissDialog()
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    // The list is refreshed and the toast shown only after the count reloads, not when the removal
    // itself completes.
    override fun onCartCountLoaded()
    {
        loader!!.dismissDialog()
        cartListener.onRefresh()
        Toast.makeText(context, "Removed From Cart", Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess()
    {

    }
}
