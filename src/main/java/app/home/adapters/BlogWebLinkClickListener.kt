/*
 * Opens the blog post's URL in the in-app WebViewActivity when a row is tapped, passing it as the
 * "webUrl" extra.
 */
package app.home.adapters

import android.content.Intent
import android.view.View
import app.home.model.BlogPost
import com.renrenex.inorbit.activity.WebViewActivity

class BlogWebLinkClickListener(val adapter: HomeBlogAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(adapter.context, WebViewActivity::class.java)
        intent.putExtra("webUrl", (adapter.items[position] as BlogPost).url)
        adapter.context!!.startActivity(intent)
    }
}
