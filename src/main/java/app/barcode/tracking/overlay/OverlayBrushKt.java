/*
 * Converts a native brush into the public Brush type by delegating to NativeWrappers; used to
 * build the overlay's static default brush.
 */
package app.barcode.tracking.overlay;

import com.belritra.datacapture.core.ui.style.Brush;
import app.scan.bridge.NativeWrappers;

import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush;

public final class OverlayBrushKt {
   public static final Brush toBrush(Brush.Companion companion, NativeBrush brush) {
      return NativeWrappers.INSTANCE.fromNativeBrush(brush);
   }
}
