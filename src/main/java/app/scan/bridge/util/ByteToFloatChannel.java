package app.scan.bridge.util;

import c.f.b.n;

// Converts a channel from 0..255 to 0..1.
final class ByteToFloatChannel extends n implements c.f.a.l {
    public static final ByteToFloatChannel INSTANCE = new ByteToFloatChannel();

    ByteToFloatChannel() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // Float division keeps the fraction, e.g. 128 gives about 0.502, not 0.
        return ((Number) o).intValue() / 255.0f;
    }
}
