// Stand-in for the capture SDK (no registry serves it): a barcode followed from frame to frame,
// with the identifier it keeps while it is tracked.
package com.belritra.datacapture.barcode.tracking.data;

import com.belritra.datacapture.barcode.data.Barcode;

public final class TrackedBarcode {
    private final int identifier;
    private final Barcode barcode;

    public TrackedBarcode(int identifier, Barcode barcode) {
        this.identifier = identifier;
        this.barcode = barcode;
    }

    public int getIdentifier() {
        return identifier;
    }

    public Barcode getBarcode() {
        return barcode;
    }
}
