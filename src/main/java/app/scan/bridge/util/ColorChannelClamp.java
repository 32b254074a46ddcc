/*
 * Singleton used by toColorInt after rounding, so each channel fits in 8 bits before it is
 * shifted.
 */
package app.scan.bridge.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Clamps a channel value to the range 0..255.
final class ColorChannelClamp extends Lambda implements Function1 {
    public static final ColorChannelClamp INSTANCE = new ColorChannelClamp();

    ColorChannelClamp() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // Example: 300 gives 255 and -4 gives 0, which stops an out-of-range channel from spilling
        // into its neighbours' bits.
        return Math.max(0, Math.min(((Number) o).intValue(), 255));
    }
}
