/*
 * Stateless singleton used by toNativeColor for each ARGB channel; inputs outside 0..255 are not
 * clamped.
 */
package app.scan.bridge.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Converts a channel from 0..255 to 0..1.
final class ByteToFloatChannel extends Lambda implements Function1 {
    public static final ByteToFloatChannel INSTANCE = new ByteToFloatChannel();

    ByteToFloatChannel() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // Float division keeps fractions: 128 gives about 0.502, 255 gives exactly 1.0.
        return ((Number) o).intValue() / 255.0f;
    }
}
