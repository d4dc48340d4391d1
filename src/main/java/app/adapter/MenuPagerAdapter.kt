/*
 * Inflates a slider page for each position, loads that position's URL into its image view with
 * Picasso, and hides the page's spinner once loading succeeds. The inflated view doubles as the
 * page key, which ties instantiateItem, isViewFromObject and destroyItem together.
 */
package app.adapter

import android.app.Activity
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.renrenex.inorbit.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * Full-screen pager of photo or menu images, one page per URL, for MenuPagerActivity.
 */
class MenuPagerAdapter(private val activity: Activity, private val images: ArrayList<String>) : PagerAdapter() {

    override fun getCount(): Int = images.size

    /**
     * This works because instantiateItem returns the page view itself as its key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(activity).inflate(R.layout.adapter_home_slider, container, false)
        val ivSlider = view.findViewById<ImageView>(R.id.ivSlider)
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        // The whole image is shown, so a menu page stays readable.
        ivSlider.scaleType = ImageView.ScaleType.FIT_CENTER
        // The load is asynchronous; since onError does nothing, a failed page keeps its spinner.
        Picasso.with(activity).load(images[position]).into(ivSlider, object : Callback {
            override fun onSuccess() {
                progressBar.visibility = View.GONE
            }

            override fun onError() {
            }
        })
        // destroyItem later removes this same view, cast back from the key returned here.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
