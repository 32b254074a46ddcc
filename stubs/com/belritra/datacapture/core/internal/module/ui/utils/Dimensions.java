// Stand-in for the capture SDK (no registry serves it): converts density-independent pixels to
// pixels of this display.
package com.belritra.datacapture.core.internal.module.ui.utils;

import android.content.res.Resources;

public final class Dimensions {
    private Dimensions() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
