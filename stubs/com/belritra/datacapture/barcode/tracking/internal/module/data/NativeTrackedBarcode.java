// Stand-in for the capture SDK's engine (not rebuilt): a tracked barcode as the engine holds it.
package com.belritra.datacapture.barcode.tracking.internal.module.data;

import com.belritra.datacapture.barcode.data.Barcode;

public final class NativeTrackedBarcode {
    private final int identifier;
    private final Barcode barcode;

    public NativeTrackedBarcode(int identifier, Barcode barcode) {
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
