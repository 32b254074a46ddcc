package app.scan.bridge.util;

import c.f.b.n;

// Converts a channel from 0..1 to a rounded 0..255 value.
final class FloatToByteChannel extends n implements c.f.a.l {
    public static final FloatToByteChannel INSTANCE = new FloatToByteChannel();

    FloatToByteChannel() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // Input above 1 is not limited here; 2.0 gives 510, so toColorInt clamps afterwards.
        return c.g.a_2.a(((Number) o).floatValue() * 255.0f);
    }
}
