/*
 * Chained onto the native set-frame-source future, it records the new source as the context's
 * current one and then runs the caller's optional callback. Because of that order, the callback
 * already sees the updated source.
 */
package app.capture.context;

import com.belritra.datacapture.core.source.FrameSource;

final class SetFrameSourceRunnable implements Runnable {
   private CaptureContext context;
   private FrameSource frameSource;
   private Runnable callback;

   @Override
   public final void run() {
      this.context.setCurrentFrameSource(this.frameSource);
      Runnable callback = this.callback;
      if (callback != null) {
         callback.run();
      }

   }

   SetFrameSourceRunnable(CaptureContext context, FrameSource frameSource, Runnable callback) {
      this.context = context;
      this.frameSource = frameSource;
      this.callback = callback;
   }
}
