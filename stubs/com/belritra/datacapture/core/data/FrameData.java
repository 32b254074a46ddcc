// Stand-in for the capture SDK (no registry serves it): a camera frame handed to the listeners of
// a context or a mode.
package com.belritra.datacapture.core.data;

public interface FrameData {
}
