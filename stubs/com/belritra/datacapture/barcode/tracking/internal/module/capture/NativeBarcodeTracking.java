// Stand-in for the capture SDK's engine (not rebuilt): the engine side of a tracking mode.
package com.belritra.datacapture.barcode.tracking.internal.module.capture;

public final class NativeBarcodeTracking {
}
