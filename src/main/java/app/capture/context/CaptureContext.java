/*
 * Wraps a native data-capture context and mirrors part of its state on the Java side. Mode and
 * frame-source changes go to the native side through the adapter's async calls. The local mode set
 * and the current frame source are updated by runnables chained onto the futures those calls
 * return. Native listener events arrive through two composite listeners that hold the context
 * weakly and fan events out to the user's listener sets. listenerLock guards the
 * observation-started flag, so listeners added late still get onObservationStarted. Instances come
 * from Companion or CaptureContextBuilder, which gather device and app details for the native
 * context.
 */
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

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CaptureContext implements DataCaptureContextProxy {

   public static final Companion Companion = new Companion(null);
   /**
    * Written by SetFrameSourceRunnable, not by setFrameSource itself, so it lags until that
    * runnable runs.
    */
   private FrameSource currentFrameSource;
   private final DataCaptureContextProxyAdapter adapter;
   /**
    * Insertion-ordered and not synchronized; the mode runnables change it through getModes, and
    * the add and remove methods never touch it directly.
    */
   private final Set<DataCaptureMode> modes;
   /**
    * Guards listenerObservationStarted together with changes to listeners, so adding or removing a
    * listener and checking the flag happen as one step.
    */
   private final Object listenerLock;
   private final CopyOnWriteArraySet<DataCaptureContextListener> listeners;
   /**
    * Set to true by CompositeListener.onObservationStarted; while it is true, addListener and
    * removeListener notify the listener themselves.
    */
   private boolean listenerObservationStarted;
   private final CopyOnWriteArraySet<DataCaptureContextFrameListener> frameListeners;
   /**
    * Computed during class initialization from the app context in AppContextHolder, so every
    * instance shares one value.
    */
   public static final String deviceId;

   static {
      // Hashed identifier of this device
      String hashedId = NativeDeviceIdUtils.hashDeviceId(new com.belritra.datacapture.core.internal.module.d.a_2(AppContextHolder.INSTANCE.getAppContext())
              .a());
      deviceId = hashedId;
   }

   /**
    * impl is used here only to register the two proxies; later calls, including impl(), go through
    * adapter.
    */
   public CaptureContext(NativeDataCaptureContext impl, DataCaptureContextProxyAdapter adapter) {
      this.adapter = adapter;
      this.modes = new LinkedHashSet<>();
      this.listenerLock = new Object();
      this.listeners = new CopyOnWriteArraySet<>();
      this.frameListeners = new CopyOnWriteArraySet<>();
      // Must come after the adapter assignment because it calls into adapter, which would
      // otherwise be null; it hands this instance to the adapter before construction finishes.
      setDataCaptureContext(this);
      // The proxy wraps a CompositeListener that forwards each native callback to the listeners
      // set, and it is registered at the user priority from getListenerPriorityUser.
      impl.addListenerAsync(new ContextListenerProxy(new CompositeListener(this), this, null, 4, null),
              NativeDataCaptureContext.getListenerPriorityUser());
      // Frame events take the same route, through CompositeFrameListener to frameListeners.
      impl.addFrameListenerAsync(new ContextFrameListenerProxy(new CompositeFrameListener(this), this, null, 4, null));
      // Added straight into the set rather than through addListener, so it gets no
      // onObservationStarted call here; the flag is still false at this point anyway.
      synchronized (listenerLock) {
         listeners.add(new ModeDataCaptureContextSetter());
      }
   }

   public CaptureContext(String licenseKey, String frameworkName, String deviceName, String externalId, DefaultConstructorMarker marker) {
      this(licenseKey, frameworkName, deviceName, externalId);
   }

   // Falls back to a fresh adapter when bit 2 of the mask is set
   public CaptureContext(NativeDataCaptureContext impl, DataCaptureContextProxyAdapter adapter, int mask, DefaultConstructorMarker marker) {
      // Example: mask 2 gives 2 & 2 = 2, so the adapter argument is ignored and a new one is built
      // around impl; mask 0 keeps the adapter passed in. The marker is ignored.
      this(impl, (mask & 2) != 0 ? new DataCaptureContextProxyAdapter(impl, null, 2, null) : adapter);
   }

   private CaptureContext(String licenseKey, String frameworkName, String deviceName, String externalId) {
      // Passes a null adapter with mask 2, so this path always builds its own adapter around the
      // freshly created native context.
      this(createNativeContext(licenseKey, frameworkName, deviceName, externalId), null, 2, null);
   }

   /**
    * Collects the storage path, OS release, framework name, device model, package name, device
    * values and assets from the app context, and creates the native context from them.
    */
   private static NativeDataCaptureContext createNativeContext(String licenseKey, String frameworkName, String deviceName, String externalId) {
      String absolutePath = Companion.getFilesDirectory(Companion).getAbsolutePath();
      String osVersion = Build.VERSION.RELEASE;
      // A null framework name becomes "native", the same as the builder's default; a null device
      // name or external id becomes an empty string below.
      String framework = frameworkName == null ? "native" : frameworkName;
      String model = Build.MODEL;
      String packageName = AppContextHolder.INSTANCE.getAppContext().getPackageName();
      Context context = AppContextHolder.INSTANCE.getAppContext();
      // This is the same call the static initializer hashes for deviceId, passed here without
      // hashing.
      String rawDeviceId = new com.belritra.datacapture.core.internal.module.d.a_2(context).a();
      String name = deviceName == null ? "" : deviceName;
      String external = externalId == null ? "" : externalId;
      List list = com.belritra.datacapture.core.internal.module.capture.b_2.a.a(AppContextHolder.INSTANCE.getAppContext());
      // Copies the returned list into a new ArrayList before handing it to the native call.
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

   /**
    * Returns the live set, not a copy; the mode runnables change it in place.
    */
   public static final Set getModes(CaptureContext context) {
      return context.modes;
   }

   /**
    * Returns the source recorded by SetFrameSourceRunnable, so right after setFrameSource it may
    * still be the previous one.
    */
   public final FrameSource getFrameSource() {
      return currentFrameSource;
   }

   public final CopyOnWriteArraySet<DataCaptureContextListener> getListeners() {
      return listeners;
   }

   /**
    * Asks the native side to drop every mode, then chains RemoveAllModesRunnable to detach the
    * modes and clear the local set.
    */
   public final void removeAllModes() {
      WrappedFutureExtensionsKt.andThenRunnable(removeAllModesAsyncWrapped(), new RemoveAllModesRunnable(this));
   }

   // Runs setFrameSource without a completion callback when bit 2 of the mask is set
   public static void setFrameSource$default(CaptureContext context, FrameSource frameSource, Runnable whenDone, int mask, Object marker) {
      // Example: mask 2 gives 2 & 2 = 2, so whenDone is replaced by null and no callback runs;
      // mask 0 passes whenDone through. The marker is ignored.
      context.setFrameSource(frameSource, (mask & 2) != 0 ? null : whenDone);
   }

   public final void setCurrentFrameSource(FrameSource frameSource) {
      this.currentFrameSource = frameSource;
   }

   public final CopyOnWriteArraySet<DataCaptureContextFrameListener> getFrameListeners() {
      return frameListeners;
   }

   /**
    * Follows the same pattern as addMode: native removal first, then local bookkeeping in
    * RemoveModeRunnable chained onto the future.
    */
   public final void removeMode(DataCaptureMode mode) {
      WrappedFutureExtensionsKt.andThenRunnable(removeModeAsyncWrapped(mode), new RemoveModeRunnable(this, mode));
   }

   /**
    * SetFrameSourceRunnable, chained onto the native future, handles both the local current source
    * and the caller's whenDone, so whenDone runs after currentFrameSource is updated.
    */
   public final void setFrameSource(FrameSource frameSource, Runnable whenDone) {
      SetFrameSourceRunnable onDone = new SetFrameSourceRunnable(this, frameSource, whenDone);
      WrappedFutureExtensionsKt.andThenRunnable(setFrameSourceAsyncWrapped(frameSource), onDone);
   }

   public final void removeListener(DataCaptureContextListener listener) {
      boolean notify;
      synchronized (listenerLock) {
         // remove returns false for a listener that is not in the set, so no callback follows;
         // otherwise onObservationStopped is sent only if observation had started.
         notify = listeners.remove(listener) ? listenerObservationStarted : false;
      }
      // Called after the lock is released, so listener code does not run while listenerLock is
      // held.
      if (notify) {
         listener.onObservationStopped(this);
      }
   }

   /**
    * Native add first; AddModeRunnable then sets the mode's context and records the mode locally.
    */
   public final void addMode(DataCaptureMode mode) {
      WrappedFutureExtensionsKt.andThenRunnable(addModeAsyncWrapped(mode), new AddModeRunnable(this, mode));
   }

   public final void addListener(DataCaptureContextListener listener) {
      boolean notify;
      synchronized (listenerLock) {
         // Adding a listener that is already present returns false, so duplicates get no second
         // onObservationStarted. A listener added after observation started missed
         // CompositeListener's broadcast, so it is told here instead.
         notify = listeners.add(listener) ? listenerObservationStarted : false;
      }
      if (notify) {
         listener.onObservationStarted(this);
      }
   }

   /**
    * impl and the async wrappers below only delegate to adapter.
    */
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

   /**
    * Fans native frame callbacks out to the context's frameListeners. The weak reference lets the
    * context be collected while this listener is still registered; once the context is gone,
    * events are dropped.
    */
   static final class CompositeFrameListener implements DataCaptureContextFrameListener {

      private final WeakReference<CaptureContext> owner;

      @Override
      public final void onFrameStarted(CaptureContext dataCaptureContext, FrameData frameData) {
         CaptureContext context = this.owner.get();
         if (context != null) {
            Iterable frameListeners = context.getFrameListeners();
            if (frameListeners != null) {
               // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed
               // during a callback do not disturb this loop.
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

      /**
       * Observation callbacks are not forwarded to frame listeners; the interface's default
       * behavior is used.
       */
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

   /**
    * Does the same fan-out for context events to the listeners set, also holding the context
    * weakly.
    */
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

      /**
       * Each listener is notified once. A listener added before the locked block is in the
       * snapshot, and addListener saw the flag false. A listener added after sees the flag true,
       * is notified by addListener and is absent from the snapshot.
       */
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

            // Loops over the copy outside the lock, so listener callbacks run without listenerLock
            // held.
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

      /**
       * Uses the default behavior and leaves listenerObservationStarted unchanged; user listeners
       * get no stop event from here.
       */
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

   /**
    * Put into the listener set by the constructor, so each context has one. It keeps each mode's
    * context reference in step with native add and remove events, alongside the mode runnables.
    */
   static final class ModeDataCaptureContextSetter implements DataCaptureContextListener {

      public ModeDataCaptureContextSetter() {
      }

      @Override
      public final void onModeAdded(CaptureContext dataCaptureContext, DataCaptureMode dataCaptureMode) {
         // Gives the mode its context as soon as the native side reports the add.
         dataCaptureMode.setContext(dataCaptureContext);
      }

      @Override
      public final void onModeRemoved(CaptureContext dataCaptureContext, DataCaptureMode dataCaptureMode) {
         // Clears the reference on removal, as RemoveModeRunnable does.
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

   /**
    * createWithLicense and create both end in the private string constructor, which builds the
    * native context.
    */
   public static final class Companion {

      /**
       * Uses the builder defaults: framework "native", with device name and external id left null.
       */
      public final CaptureContext createWithLicense(String licenseKey) {
         return this.builder(licenseKey).build();
      }

      public final CaptureContext create(String licenseKey, String frameworkName, String deviceName, String externalId) {
         return new CaptureContext(licenseKey, frameworkName, deviceName, externalId, null);
      }

      // Prefers the no-backup files directory where the platform provides it
      public static final File getFilesDirectory(Companion companion) {
         Context context = AppContextHolder.INSTANCE.getAppContext();
         // LOLLIPOP is API level 21, where getNoBackupFilesDir was added; older devices use the
         // regular files directory.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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

      /**
       * Ignores the marker and delegates to the private constructor; the static Companion field is
       * created through it.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
