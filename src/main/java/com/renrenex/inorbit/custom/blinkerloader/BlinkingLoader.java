/*
 * Draws three dots in a horizontal row and keeps a blinking task running on the main thread only
 * while the view is both attached to a window and VISIBLE. The attach, detach and visibility
 * callbacks all go through updateBlinking. That method uses the stopped flag so that each shown
 * period posts at most one start. BlinkingLoaderTask receives the loader, and the static helpers
 * dim, light and count its dots.
 */
package com.renrenex.inorbit.custom.blinkerloader;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.renrenex.inorbit.R;

import app.presenter.BlinkingLoaderTask;

/**
 * A row of dots lit one after another (BlinkingLoaderTask) while the loader is attached and
 * visible; hiding or detaching it stops the blinking.
 */
public class BlinkingLoader extends LinearLayout {

    private static final int DOT_COUNT = 3;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public int pos = 0;
    public int previousPos = -1;
    public boolean stopped = true;

    public BlinkingLoader(Context context) {
        this(context, null);
    }

    public BlinkingLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Dot diameter is 12 dp in pixels: at density 2.0 it is 24 px, with 12 px margins on each
        // side, so adjacent dots sit 24 px apart.
        int size = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < DOT_COUNT; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
            View child = new View(context);
            child.setBackgroundDrawable(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(child, params);
            // Every dot starts at the dimmed alpha until the task lights one.
            deactivateChild(this, child);
        }
    }

    public static void activateChild(BlinkingLoader loader, View child) {
        child.setAlpha(1f);
    }

    public static void deactivateChild(BlinkingLoader loader, View child) {
        child.setAlpha(0.25f);
    }

    public static int getItemCount(BlinkingLoader loader) {
        return loader.getChildCount();
    }

    private void updateBlinking(boolean attached) {
        boolean shown = attached && getVisibility() == VISIBLE;
        // Starting only when stopped keeps repeated attach or visibility events from posting a
        // second task. Clearing the handler first drops anything still queued from an earlier run.
        if (shown && stopped) {
            stopped = false;
            handler.removeCallbacksAndMessages(null);
            handler.post(new BlinkingLoaderTask(this));
        } else if (!shown) {
            stopped = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateBlinking(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        updateBlinking(false);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Visibility changes of ancestors are ignored, and a non-null window token stands for
        // being attached.
        if (changedView == this) {
            updateBlinking(getWindowToken() != null);
        }
    }
}
