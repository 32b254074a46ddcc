/*
 * Reads the scanner settings through typed getters over one shared SharedPreferences handle, which
 * initialize opens. Until initialize runs, each settings getter returns its default. initialize
 * also pushes the camera, symbology and feedback choices into DataCaptureManager.CURRENT, choosing
 * between tracking and single capture with isMultiMode.
 */
package com.samsung.android.app.smartscan.plugin.scandit.settings

import android.content.Context
import android.content.SharedPreferences
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.core.source.CameraPosition
import com.belritra.datacapture.core.ui.viewfinder.RectangularViewfinder
import com.belritra.datacapture.core.ui.viewfinder.Viewfinder
import com.samsung.android.app.smartscan.plugin.scandit.models.DataCaptureManager

/**
 * Serves the scanner settings that BarcodeConfigurator kept, and sets up the capture session
 * (DataCaptureManager) with them.
 */
object PluginSettingsConvertor {
    enum class ScannerModeType { SINGLE, MULTI }

    enum class MultiScanPreference { AIM_AND_SCAN, AIM_AND_SCAN_LIMIT, AUTOMATIC, MANUAL }

    private const val KEY_SYMBOLOGIES = "symbologies"
    private const val KEY_SCANNER_MODE = "scanner_mode"
    private const val KEY_MULTI_SCAN_PREFERENCE = "multi_scan_preference"
    private const val KEY_SESSION_LENGTH = "session_length"
    private const val KEY_CUSTOM_VALIDATION = "custom_validation"
    private const val KEY_HIGHLIGHT_REJECTED = "highlight_rejected_codes"
    private const val KEY_TAP_TO_SELECT = "tap_to_select"
    private const val KEY_REMOVE_CHECKSUM = "remove_checksum"
    private const val KEY_CHECKSUM_SYMBOLOGIES = "checksum_symbologies"
    private const val KEY_GS1 = "gs1"
    private const val KEY_TORCH_BUTTON = "torch_button"
    private const val KEY_FRONT_CAMERA = "front_camera"
    private const val KEY_BEEP = "beep"

    /** The names the host gets for the symbologies whose SDK name is not the usual one. */
    private val TRANSLATED_TYPES = mapOf(
        Symbology.EAN13_UPCA.name to "EAN13", Symbology.QR.name to "QR_CODE",
        Symbology.INTERLEAVED_TWO_OF_FIVE.name to "ITF", Symbology.GS1_DATABAR.name to "RSS_14",
        Symbology.GS1_DATABAR_EXPANDED.name to "RSS_EXPANDED",
    )

    private var settings: SharedPreferences? = null

    /**
     * A missing key and a not-yet-opened handle both give the default, so flag(KEY_BEEP, true) is
     * true before initialize.
     */
    private fun flag(key: String, default: Boolean = false) = settings?.getBoolean(key, default) ?: default

    /**
     * A missing key gives an empty set, never null.
     */
    private fun names(key: String): Set<String> = settings?.getStringSet(key, null).orEmpty()

    /** Reads the kept settings and builds the capture session for them: context, mode, symbologies, camera. */
    fun initialize(context: Context, unused: Any?) {
        // Every later getter reads this handle, so initialize must run before the settings take
        // effect.
        settings = context.getSharedPreferences(BarcodeConfigurator.PREFERENCES, Context.MODE_PRIVATE)
        val tracking = isMultiMode()
        // Names are matched exactly against Symbology enum names, and unknown names are dropped.
        val symbologies = names(KEY_SYMBOLOGIES).mapNotNull { name -> Symbology.values().firstOrNull { it.name == name } }
        DataCaptureManager.CURRENT.apply {
            enableLicenseKey()
            torchButton = flag(KEY_TORCH_BUTTON, true)
            cameraPosition = if (flag(KEY_FRONT_CAMERA)) CameraPosition.USER_FACING else CameraPosition.WORLD_FACING
            setCameraSettings(tracking)
            disableAllSymbologies(tracking)
            setBarcodeTrackingSettings(HashSet(symbologies), tracking)
            setCaptureType(tracking)
            enableBarcodeTrackingFeedback(flag(KEY_BEEP, true))
        }
    }

    /**
     * Only the exact value multi selects MULTI; any other value, or a missing key, gives SINGLE.
     */
    fun getCurrentScannerMode(): ScannerModeType =
        if (settings?.getString(KEY_SCANNER_MODE, null) == "multi") ScannerModeType.MULTI else ScannerModeType.SINGLE

    /**
     * The stored value is matched against enum names ignoring case, so automatic gives AUTOMATIC.
     * A missing or unknown value falls back to AIM_AND_SCAN.
     */
    fun getMultiScanPreference(): MultiScanPreference =
        MultiScanPreference.values().firstOrNull {
            it.name.equals(settings?.getString(KEY_MULTI_SCAN_PREFERENCE, null), ignoreCase = true)
        } ?: MultiScanPreference.AIM_AND_SCAN

    /** Multi-scan that tracks all codes in view (automatic or manual) rather than aiming at one. */
    fun isMultiMode(): Boolean = getCurrentScannerMode() == ScannerModeType.MULTI &&
        getMultiScanPreference().let { it == MultiScanPreference.AUTOMATIC || it == MultiScanPreference.MANUAL }

    fun isMultiScanAutomatic(): Boolean = getMultiScanPreference() == MultiScanPreference.AUTOMATIC

    /**
     * True for MULTI with AIM_AND_SCAN or AIM_AND_SCAN_LIMIT, the preferences that isMultiMode
     * leaves out. SINGLE always gives false.
     */
    fun getAimAndScanEnabled(): Boolean = getCurrentScannerMode() == ScannerModeType.MULTI && !isMultiMode()

    /**
     * Returns 0 when the key is unset or before initialize.
     */
    fun getSessionLength(): Int = settings?.getInt(KEY_SESSION_LENGTH, 0) ?: 0

    fun getCustomValidation(): String? = settings?.getString(KEY_CUSTOM_VALIDATION, null)

    fun getHighlightRejectedCodes(): Boolean? = flag(KEY_HIGHLIGHT_REJECTED)

    fun isTapToSelectAllowed(): Boolean = flag(KEY_TAP_TO_SELECT)

    fun getRemoveChecksum(): Boolean = flag(KEY_REMOVE_CHECKSUM)

    /**
     * Uses the same empty-set default as the symbologies.
     */
    fun getChecksumSymbologies(): Collection<String> = names(KEY_CHECKSUM_SYMBOLOGIES)

    fun getGs1Enabled(): Boolean = flag(KEY_GS1)

    /**
     * Returns a fresh RectangularViewfinder on each call; no setting shapes it.
     */
    fun getSsViewfinder(): Viewfinder = RectangularViewfinder()

    /**
     * Only the five listed names change: QR becomes QR_CODE, while a name not in the map, such as
     * CODE128, is returned unchanged.
     */
    fun getTranslatedBarcodeType(type: String): String = TRANSLATED_TYPES[type] ?: type
}
