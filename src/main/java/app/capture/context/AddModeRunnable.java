/*
 * Chained onto the native add-mode future by CaptureContext.addMode, it binds the mode to the
 * context, then records it in the context's local mode set.
 */
package app.capture.context;

final class AddModeRunnable implements Runnable {
   private CaptureContext context;
   private DataCaptureMode mode;

   @Override
   public final void run() {
      this.mode.setContext(this.context);
      CaptureContext.getModes(this.context).add(this.mode);
   }

   AddModeRunnable(CaptureContext context, DataCaptureMode mode) {
      this.context = context;
      this.mode = mode;
   }
}
