/*
 * Same as OverlayGetter: a zero-argument function that hands back the overlay captured when it was
 * constructed, unchanged on each call.
 */
package app.barcode.tracking.overlay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OverlayGetter2 extends Lambda implements Function0 {
   private BarcodeTrackingBasicOverlay owner;

   OverlayGetter2(BarcodeTrackingBasicOverlay owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      return this.owner;
   }
}
