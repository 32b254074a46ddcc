// Stand-in for the device maker's RecyclerView members semSetRoundedCorners and
// semSetRoundedCornerColor (its RecyclerView fork is not served by any registry): the list gets an
// item decoration that draws its rounded corners over it with SeslRoundedCorner.
package androidx.recyclerview.widget

import android.graphics.Canvas
import androidx.appcompat.util.SeslRoundedCorner
import java.util.WeakHashMap

private val sRoundedCorners = WeakHashMap<RecyclerView, SeslRoundedCorner>()

private fun RecyclerView.roundedCorner(): SeslRoundedCorner = sRoundedCorners.getOrPut(this) {
    SeslRoundedCorner(context).also { corner ->
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                corner.drawRoundedCorner(canvas)
            }
        })
    }
}

fun RecyclerView.semSetRoundedCorners(corners: Int) {
    roundedCorner().roundedCorners = corners
    invalidate()
}

fun RecyclerView.semSetRoundedCornerColor(corners: Int, color: Int) {
    roundedCorner().setRoundedCornerColor(corners, color)
    invalidate()
}

// The fork's one-letter list switches (called as d(true), c(true), e(false)) have no meaning
// anyone outside the fork can know: they change nothing here.
fun RecyclerView.d(enabled: Boolean) {}

fun RecyclerView.c(enabled: Boolean) {}

fun RecyclerView.e(enabled: Boolean) {}
