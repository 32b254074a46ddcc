// Stand-in for the capture SDK (no registry serves it): a rectangle by origin and size.
package com.belritra.datacapture.core.common.geometry;

public final class Rect {
    private final Point origin;
    private final Size2 size;

    public Rect(Point origin, Size2 size) {
        this.origin = origin;
        this.size = size;
    }

    public Point getOrigin() {
        return origin;
    }

    public Size2 getSize() {
        return size;
    }
}
