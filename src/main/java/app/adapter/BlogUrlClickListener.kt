/*
 * Opens a blog row's URL in WebViewActivity under the "webUrl" extra when clicked, or shows a
 * short toast when that URL is null or empty.
 */
package app.adapter

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.renrenex.inorbit.activity.WebViewActivity

class BlogUrlClickListener(private val blogAdapter: BlogAdapter, private val position: Int) : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        // The item is read at click time using the position captured at bind time.
        if (blogAdapter.items[position].url != null && blogAdapter.items[position].url.isNotEmpty())
        {
            val intent = Intent(blogAdapter.context, WebViewActivity::class.java)
            intent.putExtra("webUrl", blogAdapter.items[position].url)
            blogAdapter.context!!.startActivity(intent)
        }

        else
        {
            Toast.makeText(blogAdapter.context, "Sorry url not available", Toast.LENGTH_SHORT).show()
        }
    }
}
