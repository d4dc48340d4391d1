/*
 * Click listener that asks ComboAdapter to show the offer terms for its stored row position.
 */
package app.adapter

import android.view.View

class OfferTermsClickListener(
    private val comboAdapter: ComboAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) { comboAdapter.showOfferTerms(position) }
}
