/*
 * Fills a RecyclerView with contact rows and sends email from them. onCreateViewHolder keeps the
 * parent's context, which sendEmail needs later. Each bind attaches a ContactUsItemClickListener
 * that holds the row's position, and that listener calls back into sendEmail with the address for
 * that row. Row 5's subtitle is HTML built from the current location and parsed into styled text.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.AppConstants
import app.model.content.ContactItem
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.BoldFontTV
import com.renrenex.inorbit.custom.RegularFontTV
import com.renrenex.inorbit.model.location.LocationModel

/**
 * Contact list in which row 5 is built from the current location and every other row comes from
 * its ContactItem.
 */
class ContactUsAdapter(private val items : ArrayList<ContactItem>) :
    RecyclerView.Adapter<ContactUsAdapter.ContactUsViewHolder>() {

    /**
     * Null until the first view holder is created; sendEmail dereferences it with !!, so sendEmail
     * must not run before then.
     */
    var context: Context? = null

    class ContactUsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tvName = view.findViewById<BoldFontTV>(R.id.tvTitle)
        val clMain = view.findViewById<ConstraintLayout>(R.id.clMain)
        val tvSubTitle = view.findViewById<RegularFontTV>(R.id.tvSubTitle)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ContactUsViewHolder {
        context = parent.context
        return ContactUsViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_contact_us, parent, false))
    }

    override fun getItemCount() : Int = items.size

    override fun onBindViewHolder(holder: ContactUsViewHolder, position: Int) {

        // Row 5 ignores items[5] for its text, but the row only exists when items holds at least
        // six entries.
        if (position == 5) {
            holder.tvName?.text = LocationModel.currentLocation().name

            // API 24 and later take the flags argument; older versions only have the one-argument
            // form.
            val html = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(buildSubtitle(), Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(buildSubtitle())
            }

            holder.tvSubTitle?.text = html
        } else {
            holder.tvName?.text = items[position].title
            holder.tvSubTitle?.text = items[position].description
        }

        // A new listener is made on every bind, so a recycled holder picks up its current
        // position.
        holder.clMain.setOnClickListener(ContactUsItemClickListener(this, position))
    }

    /**
     * Three grey bold labels, each followed by the matching dark bold value from the current
     * location, with a blank line between pairs.
     */
    private fun buildSubtitle () : String =
        "<b><font color=" + AppConstants.greyColor + ">Address:</font></b><br/>" +
            "<b><font color=" + AppConstants.darkTextColor + ">" +
            LocationModel.currentLocation().address + "</font></b><br/><br/>" +
            "<b><font color=" + AppConstants.greyColor + ">Telephone:</font></b><br/>" +
            "<b><font color=" + AppConstants.darkTextColor + ">" +
            LocationModel.currentLocation().telephone + "</font></b><br/><br/>" +
            "<b><font color=" + AppConstants.greyColor + ">Email:</font></b><br/>" +
            "<b><font color=" + AppConstants.darkTextColor + ">" +
            LocationModel.currentLocation().email + "</font></b><br/>"

    fun sendEmail(email : String) {

        // SENDTO with a bare mailto: URI limits the choice to email apps; the recipient goes in
        // EXTRA_EMAIL and the subject is a single space.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            val to = arrayOf(email)
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, to)
            putExtra(Intent.EXTRA_SUBJECT, " ")
        }

        // When no app can handle the intent, nothing happens, so startActivity is never reached
        // and cannot throw.
        if (intent.resolveActivity(context!!.packageManager) != null) {
            context!!.startActivity(intent)
        }
    }
}
