// Stand-in for the capture SDK (no registry serves it): a source of frames for a data capture
// context, such as the camera.
package com.belritra.datacapture.core.source;

public interface FrameSource {
}
