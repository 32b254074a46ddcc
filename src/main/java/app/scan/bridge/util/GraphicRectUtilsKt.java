/*
 * Converts a relative SDK Rect into an android.graphics.Rect in whole pixels. The same start and
 * span scale both axes, so the mapping fills a square region from start to end.
 */
package app.scan.bridge.util;

import kotlin.math.MathKt;
import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

import com.belritra.datacapture.core.common.geometry.Point;
import com.belritra.datacapture.core.common.geometry.Size2;

public final class GraphicRectUtilsKt {
    // Maps a relative rect onto the range from start to end and rounds it to pixels.
    public static final Rect toGraphicRect(com.belritra.datacapture.core.common.geometry.Rect rect, int start, int end) {
        Intrinsics.checkParameterIsNotNull(rect, "$this$toGraphicRect");
        // Example: start 10 and end 110 give span 100, so origin (0.25, 0.5) and size (0.5, 0.25)
        // map to left 35, top 60, right 85, bottom 85.
        int span = end - start;
        float offset = start;
        float scale = span;
        Point origin = rect.getOrigin();
        Intrinsics.checkExpressionValueIsNotNull(origin, "origin");
        int left = MathKt.roundToInt((scale * origin.getX()) + offset);
        Point origin2 = rect.getOrigin();
        Intrinsics.checkExpressionValueIsNotNull(origin2, "origin");
        int top = MathKt.roundToInt((scale * origin2.getY()) + offset);
        Point origin3 = rect.getOrigin();
        Intrinsics.checkExpressionValueIsNotNull(origin3, "origin");
        float x = offset + (scale * origin3.getX());
        Size2 size = rect.getSize();
        Intrinsics.checkExpressionValueIsNotNull(size, "size");
        // Right is built from the unrounded left plus scaled width, so it is rounded only once,
        // keeping a right edge that shares its value with a neighbour's left edge on the same
        // pixel.
        int right = MathKt.roundToInt(x + (scale * size.getWidth()));
        Point origin4 = rect.getOrigin();
        Intrinsics.checkExpressionValueIsNotNull(origin4, "origin");
        float y = offset + (scale * origin4.getY());
        Size2 size2 = rect.getSize();
        Intrinsics.checkExpressionValueIsNotNull(size2, "size");
        Rect graphicRect = new Rect(left, top, right, MathKt.roundToInt(y + (scale * size2.getHeight())));
        // Swaps the edges when width or height is negative, so left is never greater than right
        // and top never greater than bottom.
        graphicRect.sort();
        return graphicRect;
    }
}
