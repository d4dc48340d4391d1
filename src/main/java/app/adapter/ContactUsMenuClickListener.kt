package app.adapter

import android.content.Intent
import android.view.View
import app.config.AppConstants.assistContactKey
import app.config.AppConstants.assistTypeKey
import com.renrenex.inorbit.activity.DetailActivity

class DetailExtraClickListener(private val signOutAdapter: SignOutAdapter): View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(signOutAdapter.context!!, DetailActivity::class.java)
        // Same screen as DetailClickListener, but assistContactKey selects the contact view type.
        intent.putExtra(assistTypeKey, assistContactKey)
        signOutAdapter.context!!.startActivity(intent)
    }


}
