package app.home.adapters

import android.content.Intent
import android.view.View
import app.home.model.BlogPost
import com.renrenex.inorbit.activity.WebViewActivity

/**
 * Built per row with the bind-time position. The item there must be a BlogPost, or the cast
 * throws.
 */
class MovieWebLinkClickListener(val adapter: HomeAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val inte = Intent(adapter.context, WebViewActivity::class.java)
        inte.putExtra("webUrl", (adapter.items[position] as BlogPost).url)
        adapter.context!!.startActivity(inte)
    }
}
