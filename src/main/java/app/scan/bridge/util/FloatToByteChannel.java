/*
 * Singleton used by toColorInt; it does not clamp its result, so ColorChannelClamp runs after it.
 */
package app.scan.bridge.util;

import kotlin.math.MathKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Converts a channel from 0..1 to a rounded 0..255 value.
final class FloatToByteChannel extends Lambda implements Function1 {
    public static final FloatToByteChannel INSTANCE = new FloatToByteChannel();

    FloatToByteChannel() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // roundToInt rounds halves up, so 0.5 gives 128, and it throws IllegalArgumentException
        // for NaN.
        return MathKt.roundToInt(((Number) o).floatValue() * 255.0f);
    }
}
