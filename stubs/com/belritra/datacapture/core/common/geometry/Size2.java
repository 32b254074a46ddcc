// Stand-in for the capture SDK (no registry serves it): a width and a height.
package com.belritra.datacapture.core.common.geometry;

public final class Size2 {
    private final float width;
    private final float height;

    public Size2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
