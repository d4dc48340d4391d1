/*
 * Shows combo deals in a RecyclerView and also acts as the callback target for the API requests
 * its rows start. Each row shows the image, title, price and validity, plus buy-now, add-to-cart
 * and terms buttons whose listeners hold this adapter and the row position. context and
 * progressDialog are set only in onCreateViewHolder, so at least one row must have been created
 * before any callback or dialog runs. After the API reports completion, onComplete chains a
 * cart-count fetch whose callbacks close the loader. onSuccess instead opens address selection or
 * address entry.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.constraint.ConstraintLayout
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.api.callback.CartCountListener
import app.api.cart.CartSessionRequest
import app.api.deal.DealDetails
import app.config.AppConstants
import app.presenter.LoadingDialog
import app.base.res.ViewIds
import app.state.User
import com.renrenex.inorbit.R
import com.renrenex.inorbit.activity.combo.AddAddressActivity
import com.renrenex.inorbit.activity.combo.SelectAddressActivity
import com.renrenex.inorbit.custom.BoldFontTV
import com.renrenex.inorbit.custom.CustomButton
import com.renrenex.inorbit.custom.RegularFontTV
import com.renrenex.inorbit.model.combos.ComboModel
import com.squareup.picasso.Picasso

class ComboAdapter( val items:ArrayList<ComboModel>): RecyclerView.Adapter<ComboAdapter.ComboViewHolder>(), ApiListener, CartCountListener {
    /**
     * Taken from the RecyclerView's parent when a holder is created; it stays null before that,
     * and the dialogs and intents below dereference it with !!.
     */
    var context: Context? = null
    /**
     * Built from the same Activity as context and replaced on every onCreateViewHolder call.
     */
    var progressDialog:LoadingDialog?=null
    /**
     * Reached from the cart-count request started in onComplete when the session is no longer
     * valid.
     */
    override fun onCartCountSessionExpired() {
        progressDialog!!.dismissDialog()
        showSessionExpiredDialog()
    }

    /**
     * Closes the loader, then sends a local broadcast of cartChangedAction so in-process receivers
     * can refresh the cart, and confirms with a toast.
     */
    override fun onCartCountLoaded() {
        progressDialog!!.dismissDialog()
        LocalBroadcastManager.getInstance(context!!).sendBroadcast(Intent(AppConstants.cartChangedAction))
        Toast.makeText(context, "Item added to cart.",Toast.LENGTH_SHORT).show()
    }

    override fun onSessionExpired() {
        progressDialog?.dismissDialog()
        showSessionExpiredDialog()
    }

    override fun onCartCountError(message: String) {
        progressDialog!!.dismissDialog()
        showErrorDialog(message)
    }

    /**
     * Reuses the dialog_confirm layout with tvConfirm as a fixed heading and tvConfirm2 as the
     * body holding the passed message.
     */
    fun showErrorDialog(message: String) {
        val builder = AlertDialog.Builder(context!!)
        val view = LayoutInflater.from(context!!).inflate(R.layout.dialog_confirm, null)
        val btnOkay = view.findViewById(R.id.tvConfirm) as TextView
        val btnCancel = view.findViewById(R.id.tvConfirm2) as TextView

        btnOkay!!.text = "Connection error."
        btnCancel!!.text = message

        builder.setView(view)
        builder.setPositiveButton("Okay", DismissClickListener)
        builder.setNegativeButton("Cancel", CancelClickListener)
        val dialog: android.support.v7.app.AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Does not dismiss the loader; it stays visible until one of the cart-count callbacks above
     * closes it.
     */
    override fun onComplete() {
        ApiRequestSender().fetchCartCount(this, CartSessionRequest(User.instance.sessionId))
    }

    /**
     * Picks the next screen from the saved addresses: with one or more entries in DealDetails it
     * opens SelectAddressActivity, with none AddAddressActivity; both get initType 1.
     */
    override fun onSuccess() {
        progressDialog?.dismissDialog()
        if(DealDetails.instance.userAddresses.size!=0) {
            val intent=Intent(context!!,SelectAddressActivity::class.java)
            intent.putExtra("initType",1)
            context!!.startActivity(intent)
        }else{
            val intent=Intent(context!!,AddAddressActivity::class.java)
            intent.putExtra("initType",1)
            context!!.startActivity(intent)
        }

    }

    /**
     * Casts context to Activity, so the parent of the RecyclerView must be inside an Activity; the
     * only button is handled by RestartClickListener with this adapter.
     */
    fun showSessionExpiredDialog() {
        val builder = AlertDialog.Builder(context!! as Activity)
        val view = LayoutInflater.from(context!! as Activity).inflate(R.layout.dialog_confirm, null)
        val btnOkay = view.findViewById(R.id.tvConfirm) as TextView
        val btnCancel = view.findViewById(R.id.tvConfirm2) as TextView

        btnOkay!!.text = "Session Expired."
        btnCancel!!.text = "Please login."

        builder.setView(view)
        builder.setPositiveButton("Login", RestartClickListener(this))
        val dialog: android.support.v7.app.AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * The parent's context is cast to Activity to build the loading dialog.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComboViewHolder {
        context = parent.context
        progressDialog= LoadingDialog(context as Activity)
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_combo, parent, false)
        return ComboViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ComboViewHolder, position: Int) {


        // Names under 25 characters get a trailing newline, so a 10-character name is laid out
        // over two lines; names of 25 or more characters are set unchanged.
        if(items.get(position).name.length<25){
            holder.titleView?.text = items.get(position).name+"\n"
        }else{
            holder.titleView?.text = items.get(position).name}
        holder.termsView.text = "T & C"
        holder.amountView.text = "${AppConstants.rupeeSymbol} ${items.get(position).price.toDouble()}"
        holder.validityView.text = "Valid till: ${items.get(position).validity}"
        // Picasso loads the row image asynchronously into blogImage and reports the outcome to
        // ComboImageCallback built with this holder.
        Picasso.with(context).load(items.get(position).imageUrl).into(holder.blogImage,
                ComboImageCallback(holder))
        // Every bind attaches new listeners carrying this adapter and the bound position, so a
        // recycled holder always acts on the row it currently shows.
        holder.buyNowButton.setOnClickListener(ComboBuyNowClickListener(this, position))
        holder.addToCartButton.setOnClickListener(ComboAddToCartClickListener(this, position))
        holder.termsView.setOnClickListener(OfferTermsClickListener(this, position))

    }

    /**
     * Looks each child view up once by the ids in ViewIds, so binding does not repeat
     * findViewById.
     */
    class ComboViewHolder(view: View) : RecyclerView.ViewHolder(view!!) {
        val blogImage: ImageView = view.findViewById(ViewIds.ivBlog)
        val amountView: BoldFontTV =view.findViewById(ViewIds.tvAmount)
        val titleView= view.findViewById<RegularFontTV>(ViewIds.tvTitle)
        val clMain= view.findViewById<ConstraintLayout>(ViewIds.clMain)
        val progressBar=view.findViewById<ProgressBar>(ViewIds.progressBar)
        val buyNowButton= view.findViewById<CustomButton>(ViewIds.btnBuyNow)
        val termsView= view.findViewById<BoldFontTV>(ViewIds.btnTnC)
        val addToCartButton= view.findViewById<CustomButton>(ViewIds.btnAddtoCart)
        val validityView= view.findViewById<RegularFontTV>(ViewIds.tvValidaity)
    }

    override fun onError2(message: String) {
        progressDialog?.dismissDialog()
        showErrorDialog(message)
    }

    /**
     * Builds a two-section dialog from dialog_shop_confirm: tvConfirm and tvConfirm2 hold the
     * how-to-use heading and text, tvConfirm4 and tvConfirm3 the things-to-remember heading and
     * text.
     */
    fun showOfferTerms(position: Int) {
        val builder = AlertDialog.Builder(context!!)
        val view = LayoutInflater.from(context!!).inflate(R.layout.dialog_shop_confirm, null)
        val tvOffer = view.findViewById(R.id.tvConfirm) as TextView
        val tvOfferData = view.findViewById(R.id.tvConfirm2) as TextView
        val tvUseOffer = view.findViewById(R.id.tvConfirm4) as TextView
        val tvUseOfferData = view.findViewById(R.id.tvConfirm3) as TextView

        tvOffer.text = "How to use this offer"
        // Both texts are HTML; from API 24 the compact parsing mode is used, and older versions
        // fall back to the one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvOfferData.text = Html.fromHtml(items[position].howToUse, Html.FROM_HTML_MODE_COMPACT)
        } else {
            tvOfferData.text = Html.fromHtml(items[position].howToUse)
        }

        tvUseOffer.text = "Things to remember"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvUseOfferData.text = Html.fromHtml(items[position].thingsToRemember, Html.FROM_HTML_MODE_COMPACT)
        } else {
            tvUseOfferData.text = Html.fromHtml(items[position].thingsToRemember)
        }

        builder.setView(view)
        builder.setNegativeButton("Okay", OfferTermsCloseClickListener)
        val dialog: android.support.v7.app.AlertDialog = builder.create()
        dialog.show()
    }
}
