// Stand-in for the capture SDK (no registry serves it): the unit of a length (FRACTION: of the
// view's size).
package com.belritra.datacapture.core.common.geometry;

public enum MeasureUnit {
    FRACTION,
    DIP,
    PIXEL
}
