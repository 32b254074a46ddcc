/*
 * Same shape as TrackedBarcodeConverter: it keeps the native barcode, adapter and native overlay
 * from one callback and defers converting the barcode to the public tracked barcode type until
 * invoke runs.
 */
package app.barcode.tracking.overlay;

import app.barcode.bridge.TrackedBarcodeWrappers;

import com.belritra.datacapture.barcode.tracking.internal.module.data.NativeTrackedBarcode;
import com.belritra.datacapture.barcode.tracking.internal.module.ui.overlay.NativeBarcodeTrackingBasicOverlay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TrackedBarcodeConverter2 extends Lambda implements Function0 {
   private BasicOverlayListenerAdapter listener;
   private NativeBarcodeTrackingBasicOverlay overlay;
   private NativeTrackedBarcode barcode;

   TrackedBarcodeConverter2(BasicOverlayListenerAdapter listener, NativeBarcodeTrackingBasicOverlay overlay, NativeTrackedBarcode barcode) {
      super(0);
      this.listener = listener;
      this.overlay = overlay;
      this.barcode = barcode;
   }

   @Override
   public final Object invoke() {
      // The conversion uses only the stored native barcode, and it runs again on each invoke.
      return TrackedBarcodeWrappers.INSTANCE.fromNativeTrackedBarcode(this.barcode);
   }
}
