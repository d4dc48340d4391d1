/*
 * Shows movie posters in a RecyclerView and routes taps through a confirmation dialog before
 * opening an external link. A row tap goes to MovieItemClickListener, which calls showDisclaimer
 * with the item's bmsUrl. The dialog's "Yes" button goes to DisclaimerConfirmClickListener, which
 * calls openUrl. The shared context is captured in onCreateViewHolder, so openUrl and
 * showDisclaimer need at least one view holder to have been created first.
 */
package app.home.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.home.model.MovieItem
import app.base.res.ViewIds
import com.renrenex.inorbit.R
import com.squareup.picasso.Picasso

class MovieAdapter(val items: ArrayList<MovieItem>) : RecyclerView.Adapter<MovieAdapter.MovieViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder and null until then; every !! use here depends on
     * that having happened.
     */
    var context: Context? = null

    /**
     * Sends an ACTION_VIEW intent so the system picks an app that can open the URI, with a
     * "new_window" flag added as an extra.
     */
    fun openUrl(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val b = Bundle()
        b.putBoolean("new_window", true)
        intent.putExtras(b)
        context!!.startActivity(intent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Builds a custom-layout confirmation dialog; the URL is handed to the positive-button
     * listener and is only opened if the user confirms.
     */
    fun showDisclaimer(url: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context!!)
        val layoutConfirm: View = LayoutInflater.from(context!!).inflate(R.layout.dialog_confirm, null)
        val tvConfirm: TextView = layoutConfirm.findViewById(R.id.tvConfirm)
        val tvConfirm2: TextView = layoutConfirm.findViewById(R.id.tvConfirm2)
        tvConfirm.text = "Disclaimer"
        tvConfirm2.text = "You will be re-directed to BookMyShow, you can book tickets from there."
        builder.setView(layoutConfirm)
        builder.setPositiveButton("Yes", DisclaimerConfirmClickListener(this, url))
        builder.setNegativeButton("No", DisclaimerCancelClickListener)
        val confirmDialog: AlertDialog = builder.create()
        confirmDialog.show()
    }

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        // The progress bar stays visible until MovieImageCallback reports that the poster loaded.
        Picasso.with(context)
                .load(items[position].movieUrl)
                .into(holder.ivMovie, MovieImageCallback(holder))
        // The listener keeps the bind-time position, so the rows must be rebound whenever items
        // change.
        holder.clMain.setOnClickListener(MovieItemClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        context = parent.context
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_movies, parent, false)
        return MovieViewHolder(view)
    }

    class MovieViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivMovie = itemView.findViewById<ImageView>(ViewIds.ivMovie)
        val clMain = itemView.findViewById<ConstraintLayout>(ViewIds.clMain)
        val progressBar = itemView.findViewById<ProgressBar>(ViewIds.progressBar)
    }

}
