/*
 * Zero-argument function that returns the overlay passed to its constructor on every call,
 * including null if it was built with null.
 */
package app.barcode.tracking.overlay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OverlayGetter extends Lambda implements Function0 {
   private BarcodeTrackingBasicOverlay owner;

   OverlayGetter(BarcodeTrackingBasicOverlay owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      return this.owner;
   }
}
