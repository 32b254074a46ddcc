// Stand-in for the capture SDK (no registry serves it): what a data capture context tells its
// listeners. Every method has an empty default; DefaultImpls holds the defaults for Java callers.
package app.capture.context;

import com.belritra.datacapture.core.common.ContextStatus;
import com.belritra.datacapture.core.source.FrameSource;

public interface DataCaptureContextListener {
    default void onFrameSourceChanged(CaptureContext dataCaptureContext, FrameSource frameSource) {
    }

    default void onModeAdded(CaptureContext dataCaptureContext, DataCaptureMode dataCaptureMode) {
    }

    default void onModeRemoved(CaptureContext dataCaptureContext, DataCaptureMode dataCaptureMode) {
    }

    default void onStatusChanged(CaptureContext dataCaptureContext, ContextStatus contextStatus) {
    }

    default void onObservationStarted(CaptureContext dataCaptureContext) {
    }

    default void onObservationStopped(CaptureContext dataCaptureContext) {
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onFrameSourceChanged(DataCaptureContextListener listener, CaptureContext context,
                FrameSource frameSource) {
        }

        public static void onStatusChanged(DataCaptureContextListener listener, CaptureContext context,
                ContextStatus contextStatus) {
        }

        public static void onObservationStarted(DataCaptureContextListener listener, CaptureContext context) {
        }

        public static void onObservationStopped(DataCaptureContextListener listener, CaptureContext context) {
        }
    }
}
