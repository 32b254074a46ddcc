// Stand-in for the capture SDK (no registry serves it): whether a frame source delivers frames.
package com.belritra.datacapture.core.source;

public enum FrameSourceState {
    ON,
    OFF
}
