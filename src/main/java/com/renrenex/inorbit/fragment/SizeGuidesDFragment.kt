/*
 * Reads the size chart from the shared Product instance in onCreateView and sets the title and the
 * close button. It then either lays the sizes out in a RecyclerView grid or reports a missing
 * chart in a snackbar. The grid gets one span per size, and onStart stretches the dialog window to
 * the full screen once the dialog exists.
 */
package com.renrenex.inorbit.fragment

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.DialogFragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import app.sort.SizeListAdapter
import app.product.model2.Product
import app.ui.SizeGuidesCloseListener
import app.ui.SizeGuidesSpanSizeLookup
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.RegularFontTV

/**
 * Shows the size chart from Product in a full-screen dialog. SizeGuidesCloseListener
 * handles the close button.
 */
class SizeGuidesDFragment : DialogFragment() {

    private var rootView: View? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_size_charts, container, false)
        rootView!!.findViewById<RegularFontTV>(R.id.tvMall2).text = Product.getInstance().sizeChart.title
        rootView!!.findViewById<ImageButton>(R.id.ibClose).setOnClickListener(SizeGuidesCloseListener(this))
        // The grid is built only for a non-empty list, because GridLayoutManager rejects a span
        // count below 1.
        if(Product.getInstance().sizeChart.sizes.size != 0) {
            val spacingInPixels = resources.getDimensionPixelSize(R.dimen.recycle_spacing)
            rootView!!.findViewById<RecyclerView>(R.id.rvSize).addItemDecoration(SizeGuidesSpacingDecoration(spacingInPixels))
            // One span per size. With 5 sizes there are 5 spans, and if the lookup gives each item
            // one span, all five sit in a single row.
            val layoutManager = GridLayoutManager(activity, Product.getInstance().sizeChart.sizes.size)
            layoutManager.spanSizeLookup = SizeGuidesSpanSizeLookup()
            rootView!!.findViewById<RecyclerView>(R.id.rvSize).layoutManager = layoutManager
            rootView!!.findViewById<RecyclerView>(R.id.rvSize).setHasFixedSize(true)
            val adapter = SizeListAdapter(Product.getInstance().sizeChart.sizes)
            rootView!!.findViewById<RecyclerView>(R.id.rvSize).adapter = adapter
        }
        else
        {
            // Here the RecyclerView gets no layout manager or adapter, but the snackbar is still
            // anchored on it.
            showSnackbar("Chart Not found")
        }

        return rootView
    }
    /**
     * The same inset on all four sides as in the order list, so two neighbouring sizes end up two
     * insets apart.
     */
    inner class SizeGuidesSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = spacing
            outRect.right = spacing
            outRect.bottom = spacing
            outRect.top = spacing
        }
    }
    /**
     * The window exists by onStart, so this is where the dialog is widened to match the screen.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * The colour lookups need an attached fragment, because casting a null activity to Activity
     * throws.
     */
    private fun showSnackbar(message: String) {
        val sb = Snackbar.make(rootView!!.findViewById(R.id.rvSize), message, Snackbar.LENGTH_SHORT)
        sb.view.setBackgroundColor(ContextCompat.getColor(activity as Activity, R.color.sb_view))
        (sb.view.findViewById(R.id.snackbar_text) as TextView).setTextColor(ContextCompat.getColor(activity as Activity, R.color.sb_title))
        sb.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
