// Stand-in for the capture SDK (no registry serves it): how an overlay paints a barcode (fill
// colour, stroke colour, stroke width).
package com.belritra.datacapture.core.ui.style

class Brush(val fillColor: Int, val strokeColor: Int, val strokeWidth: Float) {
    companion object
}
