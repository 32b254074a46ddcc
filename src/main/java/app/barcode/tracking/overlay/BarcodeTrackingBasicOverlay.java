/*
 * Wraps a native tracking overlay so that it can be attached to a data capture view and can ask an
 * app listener for a brush per tracked barcode and report taps on barcodes. The public constructor
 * stores the native overlay in a DataCaptureOverlayImpl, which serves brush reads and writes. It
 * also registers an adapter on the native overlay holding a ForwardingListener with only a weak
 * reference back to this overlay. On each native callback, that listener looks up whatever app
 * listener is set at that moment. Companion.create checks that mode and view share a context
 * before building the overlay and adding it to the view.
 */
package app.barcode.tracking.overlay;

import com.belritra.datacapture.barcode.tracking.capture.BarcodeTracking;
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode;
import com.belritra.datacapture.core.ui.DataCaptureView;
import com.belritra.datacapture.core.ui.overlay.DataCaptureOverlay;
import com.belritra.datacapture.core.ui.style.Brush;

import com.belritra.datacapture.barcode.tracking.internal.module.ui.overlay.NativeBarcodeTrackingBasicOverlay;
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;
import com.belritra.datacapture.core.internal.sdk.ui.overlay.OverlayContextCheck;
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodeTrackingBasicOverlay implements BarcodeTrackingBasicOverlayProxy, DataCaptureOverlay {
   public static final BarcodeTrackingBasicOverlay.Companion Companion = new BarcodeTrackingBasicOverlay.Companion(null);
   /**
    * Computed once when the class loads, by converting the native default brush; later calls to
    * setBrush or setDefaultBrush never change it.
    */
   public static final Brush defaultBrush;
   private final DataCaptureOverlayImpl overlayImpl;
   /**
    * Read again on every native callback, so replacing it or setting it to null takes effect
    * without registering anything on the native overlay again.
    */
   private BarcodeTrackingBasicOverlayListener listener;
   private final HashMap<String, Object> properties;

   static {
      Brush.Companion brushCompanion = Brush.Companion;
      NativeBrush nativeBrush = NativeBarcodeTrackingBasicOverlay.defaultBrush();
      // A null native default brush makes this check throw during class initialisation, so the
      // class cannot be used at all.
      Intrinsics.checkExpressionValueIsNotNull(nativeBrush, "NativeBarcodeTrackingBasicOverlay.defaultBrush()");
      defaultBrush = OverlayBrushKt.toBrush(brushCompanion, nativeBrush);
   }

   private BarcodeTrackingBasicOverlay(BarcodeTracking mode) {
      // The native overlay is built in a static helper because the call to this(...) must be the
      // constructor's first statement.
      this(createNativeOverlay(mode));
   }

   // Builds and checks the native overlay before delegating to the public constructor
   private static NativeBarcodeTrackingBasicOverlay createNativeOverlay(BarcodeTracking mode) {
      NativeBarcodeTrackingBasicOverlay overlay = NativeBarcodeTrackingBasicOverlay.create(mode.getImpl());
      Intrinsics.checkExpressionValueIsNotNull(overlay, "NativeBarcodeTrackingBas\u2026rlay.create(mode._impl())");
      return overlay;
   }

   public BarcodeTrackingBasicOverlay(NativeBarcodeTrackingBasicOverlay impl) {
      Intrinsics.checkParameterIsNotNull(impl, "impl");
      this.overlayImpl = new DataCaptureOverlayImpl(impl, null, 2, null);
      this.properties = new HashMap<>();
      // Callbacks can arrive as soon as this line runs, which is before any app listener is set;
      // until then they use the fallback in ForwardingListener.
      impl.setListener(new BasicOverlayListenerAdapter(new BarcodeTrackingBasicOverlay.ForwardingListener(this), this, null, 4, null));
   }

   /**
    * Used by Companion.create to reach the private constructor; the marker argument is ignored.
    */
   public BarcodeTrackingBasicOverlay(BarcodeTracking mode, DefaultConstructorMarker marker) {
      this(mode);
   }

   @Override
   public final NativeDataCaptureOverlay _dataCaptureOverlayImpl() {
      // Returns the native overlay stored at construction, which the view side uses to attach this
      // overlay.
      return this.overlayImpl.getImpl();
   }

   public final void setListener(BarcodeTrackingBasicOverlayListener listener) {
      this.listener = listener;
   }

   public final BarcodeTrackingBasicOverlayListener getListener() {
      return this.listener;
   }

   public final void setBrush(Brush brush) {
      this.overlayImpl.setBrush(brush);
   }

   public final Brush getBrush() {
      return this.overlayImpl.getBrush();
   }

   /**
    * Only changes this instance's brush, the same as setBrush; the static defaultBrush stays as
    * loaded.
    */
   public final void setDefaultBrush(Brush brush) {
      this.setBrush(brush);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * The context check runs before any native overlay is built, so a mismatch creates nothing;
       * with a null view the overlay is returned unattached and the caller must add it.
       */
      public final BarcodeTrackingBasicOverlay create(BarcodeTracking mode, DataCaptureView view) {
         Intrinsics.checkParameterIsNotNull(mode, "mode");
         OverlayContextCheck.checkSameContext(mode, view, ContextMismatchMessage.INSTANCE);
         BarcodeTrackingBasicOverlay overlay = new BarcodeTrackingBasicOverlay(mode, null);
         if (view != null) {
            view.addOverlay(overlay);
         }

         return overlay;
      }
   }

   static final class ForwardingListener implements BarcodeTrackingBasicOverlayListener {
      private final WeakReference<BarcodeTrackingBasicOverlay> owner;

      public ForwardingListener(BarcodeTrackingBasicOverlay owner) {
         Intrinsics.checkParameterIsNotNull(owner, "owner");
         this.owner = new WeakReference<>(owner);
      }

      @Override
      public final Brush brushForTrackedBarcode(BarcodeTrackingBasicOverlay overlay, TrackedBarcode trackedBarcode) {
         Intrinsics.checkParameterIsNotNull(overlay, "overlay");
         Intrinsics.checkParameterIsNotNull(trackedBarcode, "trackedBarcode");
         BarcodeTrackingBasicOverlay ownerOverlay = this.owner.get();
         if (ownerOverlay != null) {
            BarcodeTrackingBasicOverlayListener ownerListener = ownerOverlay.getListener();
            if (ownerListener != null) {
               return ownerListener.brushForTrackedBarcode(overlay, trackedBarcode);
            }
         }

         // Without a listener the owner's own brush is used
         BarcodeTrackingBasicOverlay currentOwner = this.owner.get();
         if (currentOwner != null) {
            return currentOwner.getBrush();
         }

         return null;
      }

      @Override
      public final void onTrackedBarcodeTapped(BarcodeTrackingBasicOverlay overlay, TrackedBarcode trackedBarcode) {
         Intrinsics.checkParameterIsNotNull(overlay, "overlay");
         Intrinsics.checkParameterIsNotNull(trackedBarcode, "trackedBarcode");
         BarcodeTrackingBasicOverlay ownerOverlay = this.owner.get();
         if (ownerOverlay != null) {
            BarcodeTrackingBasicOverlayListener ownerListener = ownerOverlay.getListener();
            if (ownerListener != null) {
               ownerListener.onTrackedBarcodeTapped(overlay, trackedBarcode);
            }
         }

      }
   }
}
