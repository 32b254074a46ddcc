/*
 * Converts between a packed ARGB int and a NativeColor with float channels. toNativeColor splits
 * the int into four bytes and scales each to 0..1. toColorInt rounds each float times 255, clamps
 * it to 0..255 and packs the result back in ARGB order.
 */
package app.scan.bridge.util;

import kotlin.jvm.internal.Intrinsics;

import com.belritra.datacapture.core.internal.sdk.common.graphics.NativeColor;

public final class ColorConverterKt {
    public static final NativeColor toNativeColor(int color) {
        // Unsigned shift and mask take out one byte per channel, with alpha in the top byte, so
        // negative ints with high alpha still give 0..255.
        float alpha = ((Number) ByteToFloatChannel.INSTANCE.invoke(Integer.valueOf((color >>> 24) & 255))).floatValue();
        float red = ((Number) ByteToFloatChannel.INSTANCE.invoke(Integer.valueOf((color >>> 16) & 255))).floatValue();
        float green = ((Number) ByteToFloatChannel.INSTANCE.invoke(Integer.valueOf((color >>> 8) & 255))).floatValue();
        // NativeColor takes red, green, blue, alpha in that order, unlike the packed int, which
        // stores alpha first.
        return new NativeColor(red, green, ((Number) ByteToFloatChannel.INSTANCE.invoke(Integer.valueOf(color & 255))).floatValue(), alpha);
    }

    public static final int toColorInt(NativeColor nativeColor) {
        Intrinsics.checkParameterIsNotNull(nativeColor, "$this$toInt");
        // Example: NativeColor(r=1, g=0.5, b=0, a=1) gives channels 255, 128 (127.5 rounds up), 0
        // and 255, packed as 0xFFFF8000; a channel of 1.2 becomes 306 and is clamped to 255.
        return (((Number) ColorChannelClamp.INSTANCE.invoke(FloatToByteChannel.INSTANCE.invoke(Float.valueOf(nativeColor.getA())))).intValue() << 24) | (((Number) ColorChannelClamp.INSTANCE.invoke(FloatToByteChannel.INSTANCE.invoke(Float.valueOf(nativeColor.getR())))).intValue() << 16) | (((Number) ColorChannelClamp.INSTANCE.invoke(FloatToByteChannel.INSTANCE.invoke(Float.valueOf(nativeColor.getG())))).intValue() << 8) | ((Number) ColorChannelClamp.INSTANCE.invoke(FloatToByteChannel.INSTANCE.invoke(Float.valueOf(nativeColor.getB())))).intValue();
    }
}
