/*
 * Marker type tying the basic overlay to the data capture overlay contract.
 */
package app.barcode.tracking.overlay;

import com.belritra.datacapture.core.ui.overlay.DataCaptureOverlay;

public interface BarcodeTrackingBasicOverlayProxy extends DataCaptureOverlay {}
