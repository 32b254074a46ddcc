// Stand-in for the capture SDK (no registry serves it): which way a camera faces.
package com.belritra.datacapture.core.source;

public enum CameraPosition {
    WORLD_FACING,
    USER_FACING
}
