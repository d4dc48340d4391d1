/*
 * Ties page loading in the web view to a progress bar, showing it when a page starts and hiding it
 * when the page finishes. The bar is looked up by ViewIds.pbWebView on every callback.
 */
package app.listeners

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.base.res.ViewIds
import com.renrenex.inorbit.activity.WebViewActivity

class WebProgressClient(private val activity: WebViewActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        val pBar = activity.findViewById<ProgressBar>(ViewIds.pbWebView)
        // GONE hides the bar and also releases its layout space.
        pBar.visibility = View.GONE
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        val pBar = activity.findViewById<ProgressBar>(ViewIds.pbWebView)
        pBar.visibility = View.VISIBLE
    }
}
