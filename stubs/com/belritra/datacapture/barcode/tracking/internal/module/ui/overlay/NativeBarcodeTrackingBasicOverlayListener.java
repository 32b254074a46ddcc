// Stand-in for the capture SDK's engine (not rebuilt): what the engine's tracking overlay asks
// about each tracked barcode it draws.
package com.belritra.datacapture.barcode.tracking.internal.module.ui.overlay;

import com.belritra.datacapture.barcode.tracking.internal.module.data.NativeTrackedBarcode;
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush;

public interface NativeBarcodeTrackingBasicOverlayListener {
    NativeBrush brushForTrackedBarcode(NativeBarcodeTrackingBasicOverlay overlay, NativeTrackedBarcode barcode);

    void onTrackedBarcodeTapped(NativeBarcodeTrackingBasicOverlay overlay, NativeTrackedBarcode barcode);
}
