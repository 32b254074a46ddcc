package com.samsung.android.app.smartscan.plugin

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.belritra.datacapture.core.internal.module.ui.control.FlashlightView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.samsung.android.app.smartscan.Screens
import com.samsung.android.app.smartscan.core.plugin.PluginManager
import com.samsung.android.app.smartscan.core.plugin.PluginWrapper
import com.samsung.android.app.smartscan.plugin.scandit.scan.ScanActivity
import com.samsung.android.app.smartscan.plugin.scandit.scan.ScanViewModel
import com.samsung.android.app.smartscan.plugin.scandit.R
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO

/** Shows barcode images to the camera and runs scans with the camera plugin as the app binds it. */
object CameraScan {
    private val folder: File by lazy {
        Files.createTempDirectory("frames").toFile().also {
            it.deleteOnExit()
            System.setProperty("datacapture.camera.frames", it.path)
        }
    }

    /** The camera sees these codes, one image each (all in one image when together). */
    fun show(vararg codes: Pair<BarcodeFormat, String>, together: Boolean = false) {
        folder.listFiles()!!.forEach { it.delete() }
        val images = codes.map { (format, text) ->
            val hints = if (format == BarcodeFormat.DATA_MATRIX && text.startsWith("\u001d"))
                mapOf(EncodeHintType.GS1_FORMAT to true) else emptyMap()
            val content = text.removePrefix("\u001d")
            val square = format == BarcodeFormat.QR_CODE || format == BarcodeFormat.DATA_MATRIX
            val matrix = MultiFormatWriter().encode(content, format, if (square) 200 else 400, 200, hints)
            // A quiet zone around each code, as on paper.
            BufferedImage(matrix.width + 80, matrix.height + 80, BufferedImage.TYPE_INT_RGB).apply {
                for (x in 0 until width) for (y in 0 until height) {
                    val black = x in 40 until matrix.width + 40 && y in 40 until matrix.height + 40 && matrix[x - 40, y - 40]
                    setRGB(x, y, if (black) 0 else 0xFFFFFF)
                }
            }
        }
        if (together) {
            val all = BufferedImage(images.sumOf { it.width }, images.maxOf { it.height }, BufferedImage.TYPE_INT_RGB)
            all.graphics.apply { color = java.awt.Color.WHITE; fillRect(0, 0, all.width, all.height) }
            var x = 0
            images.forEach { all.graphics.drawImage(it, x, 0, null); x += it.width }
            ImageIO.write(all, "png", File(folder, "frame0.png"))
        } else {
            images.forEachIndexed { i, image -> ImageIO.write(image, "png", File(folder, "frame$i.png")) }
        }
    }

    /** Scanner settings as a profile holds them: these symbologies, then [change]. */
    fun settings(vararg symbologies: String = arrayOf("QR", "EAN13_UPCA", "DATA_MATRIX"), change: Bundle.() -> Unit = {}) =
        Bundle().apply {
            putStringArray("symbologies", arrayOf(*symbologies))
            change()
        }

    /** What the host heard of a scan. */
    class Outcome : PluginManager.PluginScanCallback {
        @Volatile var barcodes: List<BarcodeData>? = null
        @Volatile var error: String? = null

        override fun onSuccess(plugin: PluginWrapper, device: ScannerDevice?, scannedBarcodes: List<BarcodeData>) {
            barcodes = scannedBarcodes
        }

        override fun onFailure(plugin: PluginWrapper, device: ScannerDevice?, error: String, errorCode: Int) {
            this.error = error
        }

        val types get() = barcodes?.map { it.type to it.data }
    }

    fun camera(): PluginWrapper {
        shadowOf(Looper.getMainLooper()).idle()
        return PluginManager.getConnectedPlugins().single { it.displayName == "Belritra" }
    }

    /** Configures the camera plugin, starts a scan as the host does and opens the scan screen it starts. */
    fun start(settings: Bundle, outcome: Outcome = Outcome()): Pair<ScanActivity, Outcome> {
        val plugin = camera()
        PluginManager.configurePlugin(plugin.name, settings)
        PluginManager.startScan(plugin.name, outcome)
        return Screens.next() as ScanActivity to outcome
    }

    /** The scan screen that a trigger opened. */
    fun opened(): ScanActivity {
        var screen: Activity? = null
        waitFor { Screens.next()?.also { screen = it } != null }
        return screen as ScanActivity
    }

    fun ScanActivity.viewModel(): ScanViewModel = ViewModelProvider(this).get(ScanViewModel::class.java)

    fun ScanActivity.click(id: Int) = findViewById<Button>(id).performClick()

    private fun ScanActivity.captureView(): View = findViewById<ViewGroup>(R.id.capture_container).getChildAt(0)

    /** A tap in the middle of the camera view. */
    fun ScanActivity.tap() = captureView().let { view ->
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.dispatchTouchEvent(MotionEvent.obtain(
            SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, view.width / 2f, view.height / 2f, 0))
    }

    /** The fill colours that the camera view paints codes with, left to right. */
    fun ScanActivity.painted(): List<Int> {
        val fills = mutableListOf<Pair<Float, Int>>()
        captureView().draw(object : Canvas() {
            override fun drawRect(rect: RectF, paint: Paint) {
                if (paint.style == Paint.Style.FILL) fills += rect.left to paint.color
            }
        })
        return fills.sortedBy { it.first }.map { it.second }
    }

    /** The torch switch of the scan screen. */
    fun ScanActivity.torch(): FlashlightView {
        fun find(view: View): FlashlightView? = view as? FlashlightView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(window.decorView)!!
    }

    /** Lets the camera run until the condition holds (or 10 s pass). */
    fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }
}
