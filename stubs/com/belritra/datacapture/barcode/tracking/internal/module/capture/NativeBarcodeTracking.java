// Stand-in for the capture SDK's engine (not rebuilt): the engine side of a tracking mode, which
// shows the codes it tracks in its overlays.
package com.belritra.datacapture.barcode.tracking.internal.module.capture;

import com.belritra.datacapture.barcode.tracking.internal.module.data.NativeTrackedBarcode;
import com.belritra.datacapture.barcode.tracking.internal.module.ui.overlay.NativeBarcodeTrackingBasicOverlay;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NativeBarcodeTracking {
    private final List<NativeBarcodeTrackingBasicOverlay> overlays = new CopyOnWriteArrayList<>();

    public void addOverlay(NativeBarcodeTrackingBasicOverlay overlay) {
        overlays.add(overlay);
    }

    /** The tracking session updated: these codes are tracked in a frame of this size. */
    public void onSessionUpdated(List<NativeTrackedBarcode> barcodes, int width, int height) {
        for (NativeBarcodeTrackingBasicOverlay overlay : overlays) {
            overlay.onSessionUpdated(barcodes, width, height);
        }
    }
}
