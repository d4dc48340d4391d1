/*
 * Text view that loads the bold font from the app's assets and sets it as its typeface; each
 * constructor calls applyBoldFont after the superclass constructor, so inflated and code-built
 * instances match.
 */
package com.renrenex.inorbit.custom

import android.content.Context
import android.graphics.Typeface
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

class BoldFontTV : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        applyBoldFont()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyBoldFont()
    }

    constructor(context: Context) : super(context) {
        applyBoldFont()
    }

    fun applyBoldFont() {
        // Apply Centuary Gothic Bold font
        val font = Typeface.createFromAsset(context.getAssets(), "century-ghotic-bold.ttf")
        setTypeface(font)
    }
}
