/*
 * Text view that sets the regular asset font as its typeface; each constructor calls
 * applyRegularFont once the superclass constructor has built the view, so inflated and code-built
 * instances match.
 */
package com.renrenex.inorbit.custom

import android.content.Context
import android.graphics.Typeface
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

class RegularFontTV : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        applyRegularFont()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyRegularFont()
    }

    constructor(context: Context) : super(context) {
        applyRegularFont()
    }

    fun applyRegularFont() {
        // Apply Century Gothic regular font
        val font = Typeface.createFromAsset(context.assets, "Century-Gotic.ttf")
        setTypeface(font)
    }
}
