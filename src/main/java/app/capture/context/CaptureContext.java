package app.capture.context;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import app.scan.bridge.AppContextHolder;
import app.scan.bridge.util.WrappedFutureExtensionsKt;

import com.belritra.datacapture.core.common.ContextStatus;
import com.belritra.datacapture.core.data.FrameData;
import com.belritra.datacapture.core.internal.module.capture.NativeDeviceIdUtils;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;
import com.belritra.datacapture.core.source.FrameSource;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(
   d1 = {"\0z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010#\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0007\u0018\0 G2\u00020\u0001:\u0004GHIJB-\b\u0012\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0003\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0003\u0012\b\u0010\u0006\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0007B\u0019\b\0\u0012\u0006\u0010\b\u001a\u00020\t\u0012\b\b\u0002\u0010\n\u001a\u00020\u000b\u00a2\u0006\u0002\u0010\fJ\u0011\u0010-\u001a\u00020.2\u0006\u0010/\u001a\u00020,H\u0097\u0001J\t\u00100\u001a\u00020\0H\u0097\u0001J\t\u00101\u001a\u00020\tH\u0097\u0001J\t\u00102\u001a\u00020.H\u0097\u0001J\u0011\u00103\u001a\u00020.2\u0006\u0010/\u001a\u00020,H\u0097\u0001J\u0011\u00104\u001a\u0002052\u0006\u00106\u001a\u00020\0H\u0097\u0001J\u0013\u00107\u001a\u00020.2\b\u0010\u001d\u001a\u0004\u0018\u00010\u000eH\u0097\u0001J\u000e\u00108\u001a\u0002052\u0006\u00109\u001a\u00020\u001aJ\u000e\u0010:\u001a\u0002052\u0006\u00109\u001a\u00020(J\u000e\u0010;\u001a\u0002052\u0006\u0010/\u001a\u00020,J\u0011\u0010<\u001a\u0002052\u0006\u0010=\u001a\u00020>H\u0097\u0001J\t\u0010?\u001a\u000205H\u0097\u0001J\u0006\u0010@\u001a\u000205J\u000e\u0010A\u001a\u0002052\u0006\u00109\u001a\u00020\u001aJ\u000e\u0010B\u001a\u0002052\u0006\u00109\u001a\u00020(J\u000e\u0010C\u001a\u0002052\u0006\u0010/\u001a\u00020,J\u001e\u0010D\u001a\u0002052\b\u0010\u001d\u001a\u0004\u0018\u00010\u000e2\n\b\u0002\u0010E\u001a\u0004\u0018\u00010FH\u0007R\u001c\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\u0010\"\u0004\b\u0011\u0010\u0012R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001c\u0010\u0013\u001a\u0004\u0018\u00010\u00038FX\u0087\u0004\u00a2\u0006\f\u0012\u0004\b\u0014\u0010\u0015\u001a\u0004\b\u0016\u0010\u0017R\u001a\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u001a0\u0019X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u001b\u0010\u001cR\u0013\u0010\u001d\u001a\u0004\u0018\u00010\u000e8F\u00a2\u0006\u0006\u001a\u0004\b\u001e\u0010\u0010R\u0013\u0010\u001f\u001a\u0004\u0018\u00010 8F\u00a2\u0006\u0006\u001a\u0004\b!\u0010\"R\u000e\u0010#\u001a\u00020$X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010%\u001a\u00020&X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010'\u001a\b\u0012\u0004\u0012\u00020(0\u0019X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b)\u0010\u001cR\u0014\u0010*\u001a\b\u0012\u0004\u0012\u00020,0+X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006K"},
   d2 = {"Lcom/belritra/datacapture/core/capture/DataCaptureContext;", "Lcom/belritra/datacapture/core/capture/DataCaptureContextProxy;", "licenseKey", "", "frameworkName", "deviceName", "externalId", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "impl", "Lcom/belritra/datacapture/core/internal/sdk/capture/NativeDataCaptureContext;", "adapter", "Lcom/belritra/datacapture/core/capture/DataCaptureContextProxyAdapter;", "(Lcom/belritra/datacapture/core/internal/sdk/capture/NativeDataCaptureContext;Lcom/belritra/datacapture/core/capture/DataCaptureContextProxyAdapter;)V", "_frameSource", "Lcom/belritra/datacapture/core/source/FrameSource;", "get_frameSource$sdc_core_android_release", "()Lcom/belritra/datacapture/core/source/FrameSource;", "set_frameSource$sdc_core_android_release", "(Lcom/belritra/datacapture/core/source/FrameSource;)V", "deviceId", "deviceId$annotations", "()V", "getDeviceId", "()Ljava/lang/String;", "frameListeners", "Ljava/util/concurrent/CopyOnWriteArraySet;", "Lcom/belritra/datacapture/core/capture/DataCaptureContextFrameListener;", "getFrameListeners$sdc_core_android_release", "()Ljava/util/concurrent/CopyOnWriteArraySet;", "frameSource", "getFrameSource", "licenseInfo", "Lcom/belritra/datacapture/core/license/LicenseInfo;", "getLicenseInfo", "()Lcom/belritra/datacapture/core/license/LicenseInfo;", "listenerLock", "Ljava/lang/Object;", "listenerObservationStarted", "", "listeners", "Lcom/belritra/datacapture/core/capture/DataCaptureContextListener;", "getListeners$sdc_core_android_release", "modes", "", "Lcom/belritra/datacapture/core/capture/DataCaptureMode;", "_addModeAsyncWrapped", "Lcom/belritra/datacapture/core/internal/sdk/common/async/NativeWrappedFuture;", "mode", "_context", "_impl", "_removeAllModesAsyncWrapped", "_removeModeAsyncWrapped", "_setContext", "", "dataCaptureContext", "_setFrameSourceAsyncWrapped", "addFrameListener", "listener", "addListener", "addMode", "applySettings", "settings", "Lcom/belritra/datacapture/core/capture/DataCaptureContextSettings;", "release", "removeAllModes", "removeFrameListener", "removeListener", "removeMode", "setFrameSource", "whenDone", "Ljava/lang/Runnable;", "Companion", "CompositeFrameListener", "CompositeListener", "ModeDataCaptureContextSetter", "sdc-core-android_release"},
   mv = {1, 1, 16}
)
public final class CaptureContext implements DataCaptureContextProxy {

   public static final Companion Companion = new Companion(null);
   private FrameSource _frameSource;
   private final DataCaptureContextProxyAdapter adapter;
   private final Set<DataCaptureMode> modes;
   private final Object listenerLock;
   private final CopyOnWriteArraySet<DataCaptureContextListener> listeners;
   private boolean listenerObservationStarted;
   private final CopyOnWriteArraySet<DataCaptureContextFrameListener> frameListeners;
   public static final String deviceId;

   static {
      // Hashed identifier of this device
      String hashedId = NativeDeviceIdUtils.hashDeviceId(new com.belritra.datacapture.core.internal.module.d.a_2(AppContextHolder.INSTANCE.getAppContext())
              .a());
      deviceId = hashedId;
   }

   public CaptureContext(NativeDataCaptureContext impl, DataCaptureContextProxyAdapter adapter) {
      this.adapter = adapter;
      this.modes = new LinkedHashSet<>();
      this.listenerLock = new Object();
      this.listeners = new CopyOnWriteArraySet<>();
      this.frameListeners = new CopyOnWriteArraySet<>();
      setDataCaptureContext(this);
      impl.addListenerAsync(new ContextListenerProxy(new CompositeListener(this), this, null, 4, null),
              NativeDataCaptureContext.getListenerPriorityUser());
      impl.addFrameListenerAsync(new ContextFrameListenerProxy(new CompositeFrameListener(this), this, null, 4, null));
      synchronized (listenerLock) {
         listeners.add(new ModeDataCaptureContextSetter());
      }
   }

   public CaptureContext(String licenseKey, String frameworkName, String deviceName, String externalId, DefaultConstructorMarker marker) {
      this(licenseKey, frameworkName, deviceName, externalId);
   }

   // Falls back to a fresh adapter when bit 2 of the mask is set
   public CaptureContext(NativeDataCaptureContext impl, DataCaptureContextProxyAdapter adapter, int mask, DefaultConstructorMarker marker) {
      this(impl, (mask & 2) != 0 ? new DataCaptureContextProxyAdapter(impl, null, 2, null) : adapter);
   }

   private CaptureContext(String licenseKey, String frameworkName, String deviceName, String externalId) {
      this(createNativeContext(licenseKey, frameworkName, deviceName, externalId), null, 2, null);
   }

   private static NativeDataCaptureContext createNativeContext(String licenseKey, String frameworkName, String deviceName, String externalId) {
      String absolutePath = Companion.getFilesDirectory(Companion).getAbsolutePath();
      String osVersion = Build.VERSION.RELEASE;
      String framework = frameworkName == null ? "native" : frameworkName;
      String model = Build.MODEL;
      String packageName = AppContextHolder.INSTANCE.getAppContext().getPackageName();
      Context context = AppContextHolder.INSTANCE.getAppContext();
      String rawDeviceId = new com.belritra.datacapture.core.internal.module.d.a_2(context).a();
      String name = deviceName == null ? "" : deviceName;
      String external = externalId == null ? "" : externalId;
      List list = com.belritra.datacapture.core.internal.module.capture.b_2.a.a(AppContextHolder.INSTANCE.getAppContext());
      ArrayList arrayList = new ArrayList<>(list);
      AssetManager assets = AppContextHolder.INSTANCE.getAppContext().getAssets();
      return NativeDataCaptureContext.createWithDeviceName(licenseKey, absolutePath, osVersion, framework, model,
              packageName, rawDeviceId, name, external, arrayList, new com.belritra.datacapture.core.internal.sdk.capture.a_2(assets));
   }

   // Accessors used by the listeners and mode runnables
   public static final void setListenerObservationStarted(CaptureContext context, boolean started) {
      context.listenerObservationStarted = started;
   }

   public static final Object getListenerLock(CaptureContext context) {
      return context.listenerLock;
   }

   public static final Set getModes(CaptureContext context) {
      return context.modes;
   }

   public final FrameSource getFrameSource() {
      return _frameSource;
   }

   public final CopyOnWriteArraySet<DataCaptureContextListener> getListeners() {
      return listeners;
   }

   public final void removeAllModes() {
      WrappedFutureExtensionsKt.andThen(removeAllModesAsyncWrapped(), new RemoveAllModesRunnable(this));
   }

   // Runs setFrameSource without a completion callback when bit 2 of the mask is set
   public static void setFrameSource$default(CaptureContext context, FrameSource frameSource, Runnable whenDone, int mask, Object marker) {
      context.setFrameSource(frameSource, (mask & 2) != 0 ? null : whenDone);
   }

   public final void setCurrentFrameSource(FrameSource frameSource) {
      this._frameSource = frameSource;
   }

   public final CopyOnWriteArraySet<DataCaptureContextFrameListener> getFrameListeners() {
      return frameListeners;
   }

   public final void removeMode(DataCaptureMode mode) {
      WrappedFutureExtensionsKt.andThen(removeModeAsyncWrapped(mode), new RemoveModeRunnable(this, mode));
   }

   public final void setFrameSource(FrameSource frameSource, Runnable whenDone) {
      SetFrameSourceRunnable onDone = new SetFrameSourceRunnable(this, frameSource, whenDone);
      WrappedFutureExtensionsKt.andThen(setFrameSourceAsyncWrapped(frameSource), onDone);
   }

   public final void removeListener(DataCaptureContextListener listener) {
      boolean notify;
      synchronized (listenerLock) {
         notify = listeners.remove(listener) ? listenerObservationStarted : false;
      }
      if (notify) {
         listener.onObservationStopped(this);
      }
   }

   public final void addMode(DataCaptureMode mode) {
      WrappedFutureExtensionsKt.andThen(addModeAsyncWrapped(mode), new AddModeRunnable(this, mode));
   }

   public final void addListener(DataCaptureContextListener listener) {
      boolean notify;
      synchronized (listenerLock) {
         notify = listeners.add(listener) ? listenerObservationStarted : false;
      }
      if (notify) {
         listener.onObservationStarted(this);
      }
   }

   public final NativeDataCaptureContext impl() {
      return adapter.impl();
   }

   public final NativeWrappedFuture addModeAsyncWrapped(DataCaptureMode mode) {
      return adapter.addModeAsyncWrapped(mode);
   }

   public final NativeWrappedFuture setFrameSourceAsyncWrapped(FrameSource frameSource) {
      return adapter.setFrameSourceAsyncWrapped(frameSource);
   }

   public final void setDataCaptureContext(CaptureContext dataCaptureContext) {
      adapter.setDataCaptureContext(dataCaptureContext);
   }

   public final NativeWrappedFuture removeAllModesAsyncWrapped() {
      return adapter.removeAllModesAsyncWrapped();
   }

   public final NativeWrappedFuture removeModeAsyncWrapped(DataCaptureMode mode) {
      return adapter.removeModeAsyncWrapped(mode);
   }

   static final class CompositeFrameListener implements DataCaptureContextFrameListener {

      private final WeakReference<CaptureContext> owner;

      @Override
      public final void onFrameStarted(CaptureContext dataCaptureContext, FrameData frameData) {
         CaptureContext context = this.owner.get();
         if (context != null) {
            Iterable frameListeners = context.getFrameListeners();
            if (frameListeners != null) {
               Iterator iterator = frameListeners.iterator();

               while(iterator.hasNext()) {
                  Object element = iterator.next();
                  DataCaptureContextFrameListener listener = (DataCaptureContextFrameListener)element;
                  listener.onFrameStarted(dataCaptureContext, frameData);
               }

            }
         }
      }

      @Override
      public final void onFrameFinished(CaptureContext dataCaptureContext, FrameData frameData) {
         CaptureContext context = this.owner.get();
         if (context != null) {
            Iterable frameListeners = context.getFrameListeners();
            if (frameListeners != null) {
               Iterator iterator = frameListeners.iterator();

               while(iterator.hasNext()) {
                  Object element = iterator.next();
                  DataCaptureContextFrameListener listener = (DataCaptureContextFrameListener)element;
                  listener.onFrameFinished(dataCaptureContext, frameData);
               }

            }
         }
      }

      @Override
      public final void onObservationStarted(CaptureContext dataCaptureContext) {
         DataCaptureContextFrameListener.DefaultImpls.onObservationStarted(this, dataCaptureContext);
      }

      @Override
      public final void onObservationStopped(CaptureContext dataCaptureContext) {
         DataCaptureContextFrameListener.DefaultImpls.onObservationStopped(this, dataCaptureContext);
      }

      public CompositeFrameListener(CaptureContext owner) {
         this.owner = new WeakReference<>(owner);
      }
   }

   static final class CompositeListener implements DataCaptureContextListener {

      private final WeakReference<CaptureContext> owner;

      @Override
      public final void onModeAdded(CaptureContext dataCaptureContext, DataCaptureMode dataCaptureMode) {
         CaptureContext context = this.owner.get();
         if (context != null) {
            Iterable listeners = context.getListeners();
            if (listeners != null) {
               Iterator iterator = listeners.iterator();

               while(iterator.hasNext()) {
                  Object element = iterator.next();
                  DataCaptureContextListener listener = (DataCaptureContextListener)element;
                  listener.onModeAdded(dataCaptureContext, dataCaptureMode);
               }

            }
         }
      }

      @Override
      public final void onModeRemoved(CaptureContext dataCaptureContext, DataCaptureMode dataCaptureMode) {
         CaptureContext context = this.owner.get();
         if (context != null) {
            Iterable listeners = context.getListeners();
            if (listeners != null) {
               Iterator iterator = listeners.iterator();

               while(iterator.hasNext()) {
                  Object element = iterator.next();
                  DataCaptureContextListener listener = (DataCaptureContextListener)element;
                  listener.onModeRemoved(dataCaptureContext, dataCaptureMode);
               }

            }
         }
      }

      @Override
      public final void onObservationStarted(CaptureContext dataCaptureContext) {
         CaptureContext context = this.owner.get();
         if (context != null) {
            Iterable listeners;
            // Snapshot the listeners while marking observation as started
            synchronized(CaptureContext.getListenerLock(context)) {
               CaptureContext.setListenerObservationStarted(context, true);
               listeners = CollectionsKt.toList(context.getListeners());
            }

            Iterator iterator = listeners.iterator();

            while(iterator.hasNext()) {
               Object element = iterator.next();
               DataCaptureContextListener listener = (DataCaptureContextListener)element;
               listener.onObservationStarted(dataCaptureContext);
            }

         }
      }

      @Override
      public final void onStatusChanged(CaptureContext dataCaptureContext, ContextStatus contextStatus) {
         CaptureContext context = this.owner.get();
         if (context != null) {
            Iterable listeners = context.getListeners();
            if (listeners != null) {
               Iterator iterator = listeners.iterator();

               while(iterator.hasNext()) {
                  Object element = iterator.next();
                  DataCaptureContextListener listener = (DataCaptureContextListener)element;
                  listener.onStatusChanged(dataCaptureContext, contextStatus);
               }

            }
         }
      }

      @Override
      public final void onObservationStopped(CaptureContext dataCaptureContext) {
         DataCaptureContextListener.DefaultImpls.onObservationStopped(this, dataCaptureContext);
      }

      @Override
      public final void onFrameSourceChanged(CaptureContext dataCaptureContext, FrameSource frameSource) {
         CaptureContext context = this.owner.get();
         if (context != null) {
            Iterable listeners = context.getListeners();
            if (listeners != null) {
               Iterator iterator = listeners.iterator();

               while(iterator.hasNext()) {
                  Object element = iterator.next();
                  DataCaptureContextListener listener = (DataCaptureContextListener)element;
                  listener.onFrameSourceChanged(dataCaptureContext, frameSource);
               }

            }
         }
      }

      public CompositeListener(CaptureContext owner) {
         this.owner = new WeakReference<>(owner);
      }
   }

   static final class ModeDataCaptureContextSetter implements DataCaptureContextListener {

      public ModeDataCaptureContextSetter() {
      }

      @Override
      public final void onModeAdded(CaptureContext dataCaptureContext, DataCaptureMode dataCaptureMode) {
         dataCaptureMode.setContext(dataCaptureContext);
      }

      @Override
      public final void onModeRemoved(CaptureContext dataCaptureContext, DataCaptureMode dataCaptureMode) {
         dataCaptureMode.setContext(null);
      }

      @Override
      public final void onObservationStarted(CaptureContext dataCaptureContext) {
         DataCaptureContextListener.DefaultImpls.onObservationStarted(this, dataCaptureContext);
      }

      @Override
      public final void onObservationStopped(CaptureContext dataCaptureContext) {
         DataCaptureContextListener.DefaultImpls.onObservationStopped(this, dataCaptureContext);
      }

      @Override
      public final void onStatusChanged(CaptureContext dataCaptureContext, ContextStatus contextStatus) {
         DataCaptureContextListener.DefaultImpls.onStatusChanged(this, dataCaptureContext, contextStatus);
      }

      @Override
      public final void onFrameSourceChanged(CaptureContext dataCaptureContext, FrameSource frameSource) {
         DataCaptureContextListener.DefaultImpls.onFrameSourceChanged(this, dataCaptureContext, frameSource);
      }
   }

   public static final class Companion {

      public final CaptureContext createWithLicense(String licenseKey) {
         return this.builder(licenseKey).build();
      }

      public final CaptureContext create(String licenseKey, String frameworkName, String deviceName, String externalId) {
         return new CaptureContext(licenseKey, frameworkName, deviceName, externalId, null);
      }

      // Prefers the no-backup files directory where the platform provides it
      public static final File getFilesDirectory(Companion companion) {
         Context context = AppContextHolder.INSTANCE.getAppContext();
         if (Build.VERSION.SDK_INT >= 21) {
            File noBackupFilesDir = context.getNoBackupFilesDir();
            return noBackupFilesDir;
         } else {
            File filesDir = context.getFilesDir();
            return filesDir;
         }
      }

      public final CaptureContextBuilder builder(String licenseKey) {
         return new CaptureContextBuilder(licenseKey);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
