/*
 * Shows the sizes from the shared Product's size chart in a dialog table. onCreateView sets
 * rootView first and then calls populateSizeTable, which adds one row with a black text cell per
 * size.
 */
package com.renrenex.inorbit.fragment

import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import app.product.model2.Product
import com.renrenex.inorbit.R

class SizeGuideDFragment : DialogFragment() {

    private var rootView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_size_chart, container, false)
        populateSizeTable()
        return rootView
    }

    /**
     * The row is built in full before it goes into tlSize. An empty sizes list still adds one
     * empty row, and each call adds another row.
     */
    fun populateSizeTable() {
        val tableRow = TableRow(activity)
        for (size in Product.getInstance().sizeChart.sizes) {
            val textView = TextView(activity)
            textView.text = size.display
            textView.setTextColor(Color.BLACK)
            tableRow.addView(textView)
        }
        rootView!!.findViewById<TableLayout>(R.id.tlSize).addView(tableRow)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // Runs in onStart, once the dialog has a window, and stretches that window to fill the
            // screen.
            dialog.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
