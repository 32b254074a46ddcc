/*
 * App-side callbacks that decide the brush for each tracked barcode and receive taps on tracked
 * barcodes in the basic overlay.
 */
package app.barcode.tracking.overlay;

import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode;
import com.belritra.datacapture.core.ui.style.Brush;

public interface BarcodeTrackingBasicOverlayListener {
   Brush brushForTrackedBarcode(BarcodeTrackingBasicOverlay overlay, TrackedBarcode trackedBarcode);

   void onTrackedBarcodeTapped(BarcodeTrackingBasicOverlay overlay, TrackedBarcode trackedBarcode);
}
