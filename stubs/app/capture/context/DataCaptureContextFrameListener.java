// Stand-in for the capture SDK (no registry serves it): told of each frame that a data capture
// context processes. DefaultImpls holds the empty defaults for Java callers.
package app.capture.context;

import com.belritra.datacapture.core.data.FrameData;

public interface DataCaptureContextFrameListener {
    default void onFrameStarted(CaptureContext dataCaptureContext, FrameData frameData) {
    }

    default void onFrameFinished(CaptureContext dataCaptureContext, FrameData frameData) {
    }

    default void onObservationStarted(CaptureContext dataCaptureContext) {
    }

    default void onObservationStopped(CaptureContext dataCaptureContext) {
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onObservationStarted(DataCaptureContextFrameListener listener, CaptureContext context) {
        }

        public static void onObservationStopped(DataCaptureContextFrameListener listener, CaptureContext context) {
        }
    }
}
