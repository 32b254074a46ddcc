package app.scan.bridge.util;

import c.f.b.n;

// Clamps a channel value to the range 0..255.
final class ColorChannelClamp extends n implements c.f.a.l {
    public static final ColorChannelClamp INSTANCE = new ColorChannelClamp();

    ColorChannelClamp() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // Values below 0 become 0 and values above 255 become 255, e.g. 300 gives 255.
        return Math.max(0, Math.min(((Number) o).intValue(), 255));
    }
}
