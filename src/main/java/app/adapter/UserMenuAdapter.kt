/*
 * Lists the user menu labels and gives each row a click action chosen by its position. Every
 * listener is handed the adapter itself, so it can use the adapter's context and dialogs. Signing
 * out goes through a confirmation dialog built here, which the sign-out row's listener requests.
 */
package app.adapter

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.callback.listener.SignOutListener
import app.base.res.ViewIds
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.RegularFontTV

/**
 * items supplies only the row labels; the action for each row comes from its position in
 * onBindViewHolder.
 */
class UserMenuAdapter(private val items:ArrayList<String>, val signOutListener: SignOutListener):RecyclerView.Adapter<UserMenuAdapter.UserMenuViewHolder>() {
    /**
     * Shared with the listeners and dialogs through the adapter; it stays null until
     * onCreateViewHolder runs, and each use shown here asserts it with !!.
     */
    var context: Context? = null

    override fun getItemCount(): Int {
       return items.size
    }

    override fun onBindViewHolder(holder: UserMenuViewHolder, position: Int) {
        holder.udTextView?.text=items.get(position)
        // Actions are bound by position, not by item text: 0 EditProfileClickListener, 1
        // OrdersMenuClickListener, 2 AddressMenuClickListener, 3 ContactUsMenuClickListener, 4
        // SignOutMenuClickListener with R.color.google text. Any other row gets a no-op listener,
        // so items must keep this order.
        if(position==0){
            holder.mainLayout.setOnClickListener(EditProfileClickListener(this))
        }else
        if(position==1){
            holder.mainLayout.setOnClickListener(OrdersMenuClickListener(this))
        }else
        if(position==4){
            // Only the sign-out row gets the R.color.google text colour; the other branches do not
            // set a colour.
            holder.udTextView.setTextColor(ContextCompat.getColor(context!!,R.color.google))
            holder.mainLayout.setOnClickListener(SignOutMenuClickListener(this))
        }else
        if(position==3){
            holder.mainLayout.setOnClickListener(ContactUsMenuClickListener(this))
        }else
        if(position==2){
            holder.mainLayout.setOnClickListener(AddressMenuClickListener(this))
        }else{

                holder.mainLayout.setOnClickListener(NoOpUserMenuClickListener)

        }
    }

    /**
     * Show dialog - Are you sure, you want to logout.
     */
    fun showLogoutDialog() {
        // Requires context, which is set only in onCreateViewHolder.
        val builder = AlertDialog.Builder(context!!)
        // Inflated with no parent, because the AlertDialog hosts the view through setView.
        val view = LayoutInflater.from(context!!).inflate(R.layout.dialog_confirm, null)
        // Despite their names, both views are plain text: the first gets the question and the
        // second the warning.
        val btnOkay = view.findViewById(R.id.tvConfirm) as TextView
        val btnCancel = view.findViewById(R.id.tvConfirm2) as TextView

        btnOkay.text = "Are you sure you want to logout?"
        btnCancel.text = "This will clear your cart."

        builder.setView(view)
        // Only "Yes" reaches signOutListener. "No" just lets the dialog close.
        builder.setPositiveButton("Yes", LogoutClickListener(this))
        // LogoutCancelClickListener is an object, so one shared instance serves every logout
        // dialog.
        builder.setNegativeButton("No", LogoutCancelClickListener)
        val dialog: android.support.v7.app.AlertDialog = builder.create()
        dialog.show()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserMenuViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_ud_list, parent, false)
        return UserMenuViewHolder(view)
    }

    class UserMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * adapter_ud_list must contain both ids, since mainLayout is typed non-null and every bind
         * sets a listener on it.
         */
        val udTextView=view!!.findViewById<RegularFontTV>(ViewIds.tvUD)
        val mainLayout:ConstraintLayout=view!!.findViewById(ViewIds.clMain)
    }

}
