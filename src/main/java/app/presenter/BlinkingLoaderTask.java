/*
 * Runnable that steps a highlight across a BlinkingLoader's children. It uses the loader's pos,
 * previousPos and stopped fields as shared state and reposts itself on the loader's handler.
 */
package app.presenter;

import com.renrenex.inorbit.custom.blinkerloader.BlinkingLoader;

public class BlinkingLoaderTask implements Runnable {

    public final BlinkingLoader blinkingLoader;

    public BlinkingLoaderTask(BlinkingLoader blinkingLoader) {
        this.blinkingLoader = blinkingLoader;
    }

    // Moves the blink from the previous child to the current one and reschedules itself until stopped
    @Override
    public void run() {
        // A previousPos of -1 means no child has been lit yet, so there is nothing to switch off.
        if (blinkingLoader.previousPos > -1) {
            BlinkingLoader.deactivateChild(blinkingLoader, blinkingLoader.getChildAt(blinkingLoader.previousPos));
        }
        BlinkingLoader.activateChild(blinkingLoader, blinkingLoader.getChildAt(blinkingLoader.pos));
        blinkingLoader.previousPos = blinkingLoader.pos;
        blinkingLoader.pos += 1;

        // Wraps to the first child: with 3 items, pos 2 becomes 3 and then 0.
        if (blinkingLoader.pos >= BlinkingLoader.getItemCount(blinkingLoader)) {
            blinkingLoader.pos = 0;
        }

        // Setting stopped does not cancel the pending post, so one more child still lights before
        // the loop ends.
        if (!blinkingLoader.stopped) {
            blinkingLoader.handler.postDelayed(this, 350);
        } else {
            // A null token clears every pending callback and message on this handler.
            blinkingLoader.handler.removeCallbacksAndMessages(null);

        }
    }
}
