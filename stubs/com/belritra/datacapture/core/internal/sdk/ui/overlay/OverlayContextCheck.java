// Stand-in for the capture SDK (no registry serves it): an overlay may only join a view that shows
// the data capture context its mode runs in.
package com.belritra.datacapture.core.internal.sdk.ui.overlay;

import com.belritra.datacapture.barcode.tracking.capture.BarcodeTracking;
import com.belritra.datacapture.core.ui.DataCaptureView;

import kotlin.jvm.functions.Function0;

public final class OverlayContextCheck {
    private OverlayContextCheck() {
    }

    public static void checkSameContext(BarcodeTracking mode, DataCaptureView view, Function0<?> message) {
        if (view != null && mode.getContext() != view.getDataCaptureContext()) {
            throw new IllegalArgumentException(String.valueOf(message.invoke()));
        }
    }
}
