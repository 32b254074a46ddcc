/*
 * Wraps a scanned barcode, with an optional view attached, and gives it value equality so equal
 * scans collapse in sets or maps.
 */
package com.samsung.android.app.smartscan.plugin.belritra.utils

import android.widget.ImageView
import com.belritra.datacapture.barcode.data.Barcode
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.Objects

class ScanResult(val barcode: Barcode) : Serializable {
    var checker: ImageView? = null

    // Two results are equal when their barcode contents (symbology, data and raw bytes) match
    override fun equals(other:Any?) = other is ScanResult &&
            barcode.symbology == other.barcode.symbology &&
            (barcode.data ?: "") == (other.barcode.data ?: "") &&
            (barcode.rawData ?: ByteArray(0)).contentEquals(other.barcode.rawData ?: ByteArray(0))

    /**
     * Hashes the same three values that equals compares, with null treated as empty.
     * ByteBuffer.wrap gives the bytes a content-based hash, which a plain array lacks.
     */
    override fun hashCode(): Int {
        val byteData = barcode.rawData ?: ByteArray(0)
        val data = barcode.data ?: ""
        return Objects.hash(barcode.symbology, data, ByteBuffer.wrap(byteData))
    }
}
