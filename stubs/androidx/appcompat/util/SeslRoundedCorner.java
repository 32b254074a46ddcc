// Stand-in for the device maker's rounded-corner helper of its appcompat fork (not served by any
// registry): fills the outside of a quarter circle at each chosen corner of a view or of the
// canvas, in that corner's colour (default: the theme's background colour).
package androidx.appcompat.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

public class SeslRoundedCorner {
    public static final int ROUNDED_CORNER_TOP_LEFT = 1;
    public static final int ROUNDED_CORNER_TOP_RIGHT = 2;
    public static final int ROUNDED_CORNER_BOTTOM_LEFT = 4;
    public static final int ROUNDED_CORNER_BOTTOM_RIGHT = 8;
    public static final int ROUNDED_CORNER_ALL = 15;

    private final float mRadius;
    private final int[] mColors = new int[4];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCorners = ROUNDED_CORNER_ALL;

    public SeslRoundedCorner(Context context) {
        this(context, true);
    }

    public SeslRoundedCorner(Context context, boolean isMutate) {
        mRadius = 16 * context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        int background = a.getColor(0, 0xFFFFFFFF);
        a.recycle();
        java.util.Arrays.fill(mColors, background);
    }

    public void setRoundedCorners(int corners) {
        mCorners = corners;
    }

    public int getRoundedCorners() {
        return mCorners;
    }

    public void setRoundedCornerColor(int corners, int color) {
        for (int i = 0; i < 4; i++) {
            if ((corners & (1 << i)) != 0) mColors[i] = color;
        }
    }

    public void drawRoundedCorner(View view, Canvas canvas) {
        drawRoundedCorner(canvas, new Rect(view.getLeft(), view.getTop() + (int) view.getTranslationY(),
                view.getRight(), view.getBottom() + (int) view.getTranslationY()));
    }

    public void drawRoundedCorner(Canvas canvas) {
        if (canvas != null) drawRoundedCorner(canvas, canvas.getClipBounds());
    }

    private void drawRoundedCorner(Canvas canvas, Rect bounds) {
        if (canvas == null) return;
        float r = mRadius;
        for (int i = 0; i < 4; i++) {
            if ((mCorners & (1 << i)) == 0) continue;
            boolean right = (i & 1) != 0;
            boolean bottom = (i & 2) != 0;
            float x = right ? bounds.right : bounds.left;
            float y = bottom ? bounds.bottom : bounds.top;
            float dx = right ? -r : r;
            float dy = bottom ? -r : r;
            Path path = new Path();
            path.moveTo(x, y);
            path.lineTo(x + dx, y);
            path.quadTo(x, y, x, y + dy);
            path.close();
            mPaint.setColor(mColors[i]);
            canvas.drawPath(path, mPaint);
        }
    }
}
