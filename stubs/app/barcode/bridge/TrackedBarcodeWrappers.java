// Stand-in for the capture SDK (no registry serves it): the public tracked barcode of an engine
// tracked barcode.
package app.barcode.bridge;

import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode;
import com.belritra.datacapture.barcode.tracking.internal.module.data.NativeTrackedBarcode;

public final class TrackedBarcodeWrappers {
    public static final TrackedBarcodeWrappers INSTANCE = new TrackedBarcodeWrappers();

    private TrackedBarcodeWrappers() {
    }

    public TrackedBarcode fromNativeTrackedBarcode(NativeTrackedBarcode barcode) {
        return new TrackedBarcode(barcode.getIdentifier(), barcode.getBarcode());
    }
}
