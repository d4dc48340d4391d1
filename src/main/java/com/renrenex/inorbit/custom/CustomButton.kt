/*
 * Button that sets the bold asset font as its typeface; all three constructors run the superclass
 * constructor first and then applyButtonFont, so inflated and code-created buttons share the font.
 */
package com.renrenex.inorbit.custom

import android.content.Context
import android.graphics.Typeface
import android.support.v7.widget.AppCompatButton
import android.util.AttributeSet

class CustomButton : AppCompatButton {
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyButtonFont()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyButtonFont()
    }

    constructor(context: Context) : super(context) {
        applyButtonFont()
    }

    fun applyButtonFont() {
        // Apply Centuary Gothic Bold font
        val font = Typeface.createFromAsset(context.assets, "century-ghotic-bold.ttf")
        typeface = font
    }
}
