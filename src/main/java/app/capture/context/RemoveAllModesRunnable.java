/*
 * Chained onto the native remove-all future, it clears each mode's context reference first and
 * then empties the local mode set, so no removed mode still points at this context.
 */
package app.capture.context;

import java.util.Iterator;

final class RemoveAllModesRunnable implements Runnable {
   private CaptureContext context;

   @Override
   public final void run() {
      Iterator iterator = CaptureContext.getModes(this.context).iterator();

      while(iterator.hasNext()) {
         DataCaptureMode mode = (DataCaptureMode)iterator.next();
         mode.setContext(null);
      }

      CaptureContext.getModes(this.context).clear();
   }

   RemoveAllModesRunnable(CaptureContext context) {
      this.context = context;
   }
}
