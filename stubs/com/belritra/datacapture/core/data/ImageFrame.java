// Stand-in for the capture SDK (no registry serves it): one camera frame, its pixels as ARGB ints.
package com.belritra.datacapture.core.data;

public final class ImageFrame implements FrameData {
    private final int width;
    private final int height;
    private final int[] pixels;

    public ImageFrame(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int[] getPixels() {
        return pixels;
    }
}
