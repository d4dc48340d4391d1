/*
 * Opens the address from the "webUrl" intent extra inside a WebView, with JavaScript and DOM
 * storage enabled and page events handled by WebProgressClient. It sits under a toolbar whose up
 * arrow closes the screen.
 */
package com.renrenex.inorbit.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.webkit.WebView
import app.listeners.WebProgressClient
import com.renrenex.inorbit.R
import kotlinx.android.synthetic.main.activity_webview.*

class WebViewActivity : AppCompatActivity() {
    var currentUrl = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        setSupportActionBar(toolbar)
        if(supportActionBar!=null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if(supportActionBar!=null) {
            // Setting a single space keeps the toolbar from showing any title text.
            supportActionBar!!.title = " "
        }

        currentUrl = intent.getStringExtra("webUrl")
        // An empty address leaves the WebView unconfigured and blank.
        if(currentUrl!="") {
            wvMain.settings.setJavaScriptEnabled(true)
            wvMain.settings.domStorageEnabled = true
            wvMain.webViewClient = WebProgressClient(this)
            // This fixed mobile user agent replaces the WebView default for every page loaded
            // here.
            wvMain.settings.userAgentString = "Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17"
            wvMain.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
            wvMain.loadUrl(currentUrl)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        var handled: Boolean
        // Only the toolbar's up arrow is handled here; any other item falls through to the
        // superclass.
        if(item!=null && item.itemId == android.R.id.home) {
            finish()
            handled = true
        } else {
            handled = super.onOptionsItemSelected(item)
        }
        return handled

    }
}
