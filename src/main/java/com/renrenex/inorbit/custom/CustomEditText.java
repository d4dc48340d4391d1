/*
 * Edit text view that draws its text in the typeface from the asset Century-Gotic.ttf. Each of the
 * three constructors calls applyFont right after super, so the font is applied on every creation
 * path.
 */
package com.renrenex.inorbit.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class CustomEditText extends AppCompatEditText {
    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public CustomEditText(Context context) {
        super(context);
        applyFont();
    }

    /**
     * final, so a subclass cannot override a method that runs during construction, before its own
     * fields are set.
     */
    public final void applyFont(){
        // The typeface is loaded from assets again for every view instance, since nothing here
        // caches it.
        Typeface myTypeface = Typeface.createFromAsset(this.getContext().getAssets(), "Century-Gotic.ttf");


        setTypeface(myTypeface);


    }
}
