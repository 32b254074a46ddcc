// Stand-in for the capture SDK's engine (not rebuilt): the engine side of an overlay.
package com.belritra.datacapture.core.internal.sdk.ui.overlay;

public class NativeDataCaptureOverlay {
}
