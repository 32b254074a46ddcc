package app.barcode.tracking.overlay;

import app.barcode.tracking.capture.BarcodeTracking;
import app.barcode.tracking.data.TrackedBarcode;
import app.core.ui.DataCaptureView;
import app.core.ui.overlay.DataCaptureOverlay;
import app.core.ui.style.Brush;

import com.belritra.datacapture.barcode.tracking.internal.module.ui.overlay.NativeBarcodeTrackingBasicOverlay;
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;
import com.belritra.datacapture.core.internal.sdk.ui.overlay.OverlayContextCheck;
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0^\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\f\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0006\b\u0007\u0018\0 42\u00020\u00012\u00020\u0002:\u000245B\u000f\b\u0012\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005B\u000f\b\0\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\t\u0010'\u001a\u00020(H\u0097\u0001J\t\u0010)\u001a\u00020\u0007H\u0097\u0001J\t\u0010*\u001a\u00020+H\u0097\u0001J\u0010\u0010,\u001a\u0004\u0018\u00010\u001f2\u0006\u0010-\u001a\u00020\u001eJ\u001b\u0010.\u001a\u00020+2\u0006\u0010/\u001a\u0002002\b\u0010\u000b\u001a\u0004\u0018\u00010\nH\u0097\u0001J\u0018\u00101\u001a\u00020+2\u0006\u0010-\u001a\u00020\u001e2\b\u0010\u0010\u001a\u0004\u0018\u00010\u001fJ\u000e\u00102\u001a\u00020+2\u0006\u00103\u001a\u00020\u001eR(\u0010\u000b\u001a\u0004\u0018\u00010\n2\b\u0010\t\u001a\u0004\u0018\u00010\n8W@WX\u0096\u000f\u00a2\u0006\f\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR.\u0010\u0011\u001a\u0004\u0018\u00010\n2\b\u0010\u0010\u001a\u0004\u0018\u00010\n8F@FX\u0087\u000e\u00a2\u0006\u0012\u0012\u0004\b\u0012\u0010\u0013\u001a\u0004\b\u0014\u0010\r\"\u0004\b\u0015\u0010\u000fR\u001c\u0010\u0016\u001a\u0004\u0018\u00010\u0017X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001bR.\u0010\u001c\u001a\"\u0012\u0004\u0012\u00020\u001e\u0012\u0006\u0012\u0004\u0018\u00010\u001f0\u001dj\u0010\u0012\u0004\u0012\u00020\u001e\u0012\u0006\u0012\u0004\u0018\u00010\u001f` X\u0082\u0004\u00a2\u0006\u0002\n\0R$\u0010\"\u001a\u00020!2\u0006\u0010\t\u001a\u00020!8W@WX\u0096\u000f\u00a2\u0006\f\u001a\u0004\b#\u0010$\"\u0004\b%\u0010&\u00a8\u00066", d2 = {"Lcom/belritra/datacapture/barcode/tracking/ui/overlay/BarcodeTrackingBasicOverlay;",
        "Lcom/belritra/datacapture/core/ui/overlay/DataCaptureOverlay;",
        "Lcom/belritra/datacapture/barcode/tracking/ui/overlay/BarcodeTrackingBasicOverlayProxy;", "mode",
        "Lcom/belritra/datacapture/barcode/tracking/capture/BarcodeTracking;",
        "(Lcom/belritra/datacapture/barcode/tracking/capture/BarcodeTracking;)V", "impl",
        "Lcom/belritra/datacapture/barcode/tracking/internal/module/ui/overlay/NativeBarcodeTrackingBasicOverlay;",
        "(Lcom/belritra/datacapture/barcode/tracking/internal/module/ui/overlay/NativeBarcodeTrackingBasicOverlay;)V",
        "<set-?>", "Lcom/belritra/datacapture/core/ui/style/Brush;", "brush", "getBrush",
        "()Lcom/belritra/datacapture/core/ui/style/Brush;", "setBrush",
        "(Lcom/belritra/datacapture/core/ui/style/Brush;)V", "value", "defaultBrush", "defaultBrush$annotations", "()V",
        "getDefaultBrush", "setDefaultBrush", "listener",
        "Lcom/belritra/datacapture/barcode/tracking/ui/overlay/BarcodeTrackingBasicOverlayListener;", "getListener",
        "()Lcom/belritra/datacapture/barcode/tracking/ui/overlay/BarcodeTrackingBasicOverlayListener;", "setListener",
        "(Lcom/belritra/datacapture/barcode/tracking/ui/overlay/BarcodeTrackingBasicOverlayListener;)V", "properties",
        "Ljava/util/HashMap;", "", "", "Lkotlin/collections/HashMap;", "", "shouldShowScanAreaGuides",
        "getShouldShowScanAreaGuides", "()Z", "setShouldShowScanAreaGuides", "(Z)V", "_dataCaptureOverlayImpl",
        "Lcom/belritra/datacapture/core/internal/sdk/ui/overlay/NativeDataCaptureOverlay;", "_impl",
        "clearTrackedBarcodeBrushes", "", "getProperty", "name", "setBrushForTrackedBarcode", "trackedBarcode",
        "Lcom/belritra/datacapture/barcode/tracking/data/TrackedBarcode;", "setProperty", "updateFromJson", "jsonData",
        "Companion", "ForwardingListener", "sdc-barcode-android_release"}, mv = {1, 1, 16})
public final class BarcodeTrackingBasicOverlay implements BarcodeTrackingBasicOverlayProxy, DataCaptureOverlay {
   public static final BarcodeTrackingBasicOverlay.Companion Companion = new BarcodeTrackingBasicOverlay.Companion(null);
   public static final Brush defaultBrush;
   private final DataCaptureOverlayImpl overlayImpl;
   private BarcodeTrackingBasicOverlayListener listener;
   private final HashMap<String, Object> properties;

   static {
      Brush.Companion brushCompanion = Brush.Companion;
      NativeBrush nativeBrush = NativeBarcodeTrackingBasicOverlay.defaultBrush();
      Intrinsics.checkExpressionValueIsNotNull(nativeBrush, "NativeBarcodeTrackingBasicOverlay.defaultBrush()");
      defaultBrush = OverlayBrushKt.toBrush(brushCompanion, nativeBrush);
   }

   private BarcodeTrackingBasicOverlay(BarcodeTracking mode) {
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
      impl.setListener(new BasicOverlayListenerAdapter(new BarcodeTrackingBasicOverlay.ForwardingListener(this), this, null, 4, null));
   }

   public BarcodeTrackingBasicOverlay(BarcodeTracking mode, DefaultConstructorMarker marker) {
      this(mode);
   }

   @Override
   public final NativeDataCaptureOverlay _dataCaptureOverlayImpl() {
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

   public final void setDefaultBrush(Brush brush) {
      this.setBrush(brush);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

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
      public final Brush brushForTrackedBarcode(BarcodeTrackingBasicOverlay overlay, TrackedBarcode tb) {
         Intrinsics.checkParameterIsNotNull(overlay, "overlay");
         Intrinsics.checkParameterIsNotNull(tb, "trackedBarcode");
         BarcodeTrackingBasicOverlay ownerOverlay = this.owner.get();
         if (ownerOverlay != null) {
            BarcodeTrackingBasicOverlayListener ownerListener = ownerOverlay.getListener();
            if (ownerListener != null) {
               return ownerListener.brushForTrackedBarcode(overlay, tb);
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
      public final void onTrackedBarcodeTapped(BarcodeTrackingBasicOverlay overlay, TrackedBarcode tb) {
         Intrinsics.checkParameterIsNotNull(overlay, "overlay");
         Intrinsics.checkParameterIsNotNull(tb, "trackedBarcode");
         BarcodeTrackingBasicOverlay ownerOverlay = this.owner.get();
         if (ownerOverlay != null) {
            BarcodeTrackingBasicOverlayListener ownerListener = ownerOverlay.getListener();
            if (ownerListener != null) {
               ownerListener.onTrackedBarcodeTapped(overlay, tb);
            }
         }

      }
   }
}
