/*
 * Shows saved addresses as rows with delete and edit buttons and handles the result of deleting
 * one. A delete tap opens a confirmation dialog; its Okay button shows the loading dialog, stores
 * the row in selectedPosition and sends the request, and the API then calls onSuccess, onError2,
 * onSessionExpired or onComplete here. Context and the loading dialog are only set once
 * onCreateViewHolder has run, and every dialog method dereferences context with !!, so none can be
 * shown before the first row is created.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.support.constraint.ConstraintLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import app.base.res.ViewIds
import app.api.callback.ApiListener
import app.model.address.Address
import app.presenter.LoadingDialog
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.BoldFontTV
import com.renrenex.inorbit.custom.RegularFontTV
import java.util.ArrayList

/**
 * Lists addresses and also serves as the ApiListener for the delete request, so each callback
 * below first dismisses the loading dialog that DeleteAddressConfirmClickListener shows.
 */
class SavedAddressAdapter(val items: ArrayList<Address>): RecyclerView.Adapter<SavedAddressAdapter.AddressViewHolder>() , ApiListener {


    /**
     * Recreated with each new holder in onCreateViewHolder; it is null until then, which the safe
     * calls in the callbacks allow for.
     */
    var progressDialog: LoadingDialog? = null
    /**
     * Row of the pending delete. DeleteAddressConfirmClickListener sets it before sending the
     * request, and onSuccess reads it.
     */
    var selectedPosition = 0

    /** Binds name and address of a row and sets its delete and edit listeners*/
    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {

        holder.tvName?.text = items[position].firstName + " " + items[position].lastName
        // Four lines: street address, city, state and pin code joined by a space, then the contact
        // number; e.g. state "MH" and pinCode "400001" give the third line "MH 400001".
        holder.tvAddress?.text = items[position].address + "\n" +
                items[position].city + "\n" +
                items[position].state + " " + items[position].pinCode + "\n" +
                items[position].contactNo

        /** Deletion of address*/
        holder.ibtnDelete.setOnClickListener(

                DeleteAddressClickListener(this,position)
        )

        // Like the delete listener, this one keeps the position bound here.
        holder.ibtnEdit.setOnClickListener(EditAddressClickListener(this,position))

    }

    var context: Context? = null

    /** Creating a dialog box for showing the errors encountered*/
    override fun onError2(message: String) {
        progressDialog?.dismissDialog()
        showErrorDialog(message)
    }

    /** Creating a dialog box for showing the errors encountered*/
    fun showErrorDialog(message: String) {
        // The dialog_confirm layout is shared by the error, session-expired and delete dialogs;
        // only the two text views change.
        val builder = AlertDialog.Builder(context!!)
        val dialogView = LayoutInflater.from(context!!).inflate(R.layout.dialog_confirm, null)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvConfirm)
        val tvDesc = dialogView.findViewById<TextView>(R.id.tvConfirm2)
        tvTitle.text = "Connection error."
        tvDesc.text = message
        builder.setView(dialogView)
        builder.setPositiveButton("Okay", object : DialogInterface.OnClickListener {
            override fun onClick(p0: DialogInterface?, p1: Int) {
                p0?.dismiss()
            }

        })
        // Cancel adds no action of its own; AlertDialog closes the dialog on either button.
        builder.setNegativeButton("Cancel", { p0, p1 ->

        })
        val dialog = builder.create()
        dialog.show()
    }

    /** After deletion of address,the items will be notified*/
    override fun onSuccess() {
        progressDialog?.dismissDialog()
        // The removal is by index, so selectedPosition must still match the row that was
        // confirmed. notifyDataSetChanged rebinds every row, which also replaces the click
        // listeners so their stored positions follow the shift.
        Address.addresses.removeAt(selectedPosition)
        notifyDataSetChanged()
    }



    /**
     * Only closes the loading dialog; the list is left as it is.
     */
    override fun onComplete() {
        progressDialog?.dismissDialog()
    }

    override fun onSessionExpired() {
        progressDialog?.dismissDialog()
        // The session-expired dialog's only button restarts the app through RestartAppListener.
        showSessionExpiredDialog()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        context = parent.context
        // The cast requires the RecyclerView to live in an Activity; a context that is not an
        // Activity fails here.
        progressDialog = LoadingDialog(context as Activity)
        return AddressViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_assis_address,
                        parent, false)
        )
    }

    /** Holds the views of one address row*/
    class AddressViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val tvName = view.findViewById<BoldFontTV?>(ViewIds.tvName)
        val tvAddress = view.findViewById<RegularFontTV?>(ViewIds.tvAddress)
        val clMain = view.findViewById<ConstraintLayout>(ViewIds.clMain)

        val ibtnDelete = view.findViewById<ImageButton>(ViewIds.ibtnDelete)
        val ibtnEdit = view.findViewById<ImageButton>(ViewIds.ibtnEdit)


    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun showSessionExpiredDialog() {
        val act = context!! as Activity
        val builder = AlertDialog.Builder(act)
        val dialogView = LayoutInflater.from(act).inflate(R.layout.dialog_confirm, null)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvConfirm)
        val tvDesc = dialogView.findViewById<TextView>(R.id.tvConfirm2)
        tvTitle.text = "Session Expired."
        tvDesc.text = "Please login."
        builder.setView(dialogView)
        builder.setPositiveButton("Login", RestartAppListener(this))
        val dialog = builder.create()
        dialog.show()
    }

     /**
      * Called from DeleteAddressClickListener with the row's bound position, and the same position
      * travels on into DeleteAddressConfirmClickListener.
      */
     fun showDeleteDialog(position: Int) {
        val builder = AlertDialog.Builder(context!!)
        val dialogView = LayoutInflater.from(context!!).inflate(R.layout.dialog_confirm, null)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvConfirm)
        val tvDesc = dialogView.findViewById<TextView>(R.id.tvConfirm2)
        tvTitle.text = "Are you sure you want to delete this address?"
        tvDesc.text = "You won't be able to revert it back, need to add it again."
        builder.setView(dialogView)
        builder.setPositiveButton("Okay", DeleteAddressConfirmClickListener(this, position))

        builder.setNegativeButton("Cancel") { p0, p1 ->

        }
        val dialog = builder.create()
        dialog.show()
    }
}
