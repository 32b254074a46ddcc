// Stand-in for the capture SDK's engine (not rebuilt): the engine side of an overlay: what it paints
// over the view it is added to, and the taps on that view.
package com.belritra.datacapture.core.internal.sdk.ui.overlay;

import android.graphics.Canvas;

public class NativeDataCaptureOverlay {
    private volatile Runnable changed = () -> { };

    /** What the view does when the overlay has something new to paint. */
    public void setOnChanged(Runnable changed) {
        this.changed = changed;
    }

    protected void changed() {
        changed.run();
    }

    /** Paints the overlay over a view of this size. */
    public void draw(Canvas canvas, int width, int height) {
    }

    /** A tap at (x, y) on a view of this size. */
    public void onTap(float x, float y, int width, int height) {
    }
}
