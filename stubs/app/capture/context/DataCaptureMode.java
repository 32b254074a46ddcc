// Stand-in for the capture SDK (no registry serves it): a capture mode (single capture, tracking)
// that a data capture context runs; the context tells the mode when it is added or removed.
package app.capture.context;

public interface DataCaptureMode {
    void setContext(CaptureContext context);
}
