// Stand-in for the capture SDK (no registry serves it): a point.
package com.belritra.datacapture.core.common.geometry;

public final class Point {
    private final float x;
    private final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
