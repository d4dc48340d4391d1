/*
 * Opens the terms-of-use page in WebViewActivity from the register screen. The page address goes
 * in the "webUrl" extra and matches the one MainChildClickListener sends from the main menu.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.renrenex.inorbit.activity.RegisterActivity
import com.renrenex.inorbit.activity.WebViewActivity

class RegisterTermsListener(private val activity: RegisterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("webUrl", "https://www.shopping-mall.example/term-of-use")
        activity.startActivity(intent)
    }
}
