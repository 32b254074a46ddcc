/*
 * Chained onto the native remove-mode future, it detaches the mode from its context, then drops it
 * from the local mode set.
 */
package app.capture.context;

final class RemoveModeRunnable implements Runnable {
   private CaptureContext context;
   private DataCaptureMode mode;

   @Override
   public final void run() {
      this.mode.setContext(null);
      CaptureContext.getModes(this.context).remove(this.mode);
   }

   RemoveModeRunnable(CaptureContext context, DataCaptureMode mode) {
      this.context = context;
      this.mode = mode;
   }
}
