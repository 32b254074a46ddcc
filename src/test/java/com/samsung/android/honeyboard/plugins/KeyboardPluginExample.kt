/*
 * Asserts nothing: run() prints each parsed configuration field, then for hosts reporting API
 * versions 1, 2 and 3 routes showBadge and updateBeeInfo through the wrapper. The host's own
 * printed lines show which calls got through.
 */
package com.samsung.android.honeyboard.plugins

import android.os.Bundle
import com.samsung.android.honeyboard.plugins.board.PluginBeeCallback
import com.samsung.android.honeyboard.plugins.board.PluginBeeInfo
import com.samsung.android.honeyboard.plugins.board.wrapper.PluginBeeCallbackWrapper
import com.samsung.android.honeyboard.plugins.config.HoneyBoardConfigCompat
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The keyboard-plugin library's example (README): a keyboard host parses its configuration and
 * hands a toolbar plugin its callback through the wrapper that applies the @Since gate.
 * Run: mvn -q test -Dtest=KeyboardPluginExample
 */
@RunWith(RobolectricTestRunner::class)
class KeyboardPluginExample {

    /** The host's side of the toolbar item; it prints what reaches it. */
    class Host(private val version: Int) : PluginBeeCallback {
        /**
         * The constructor's version is the only thing that differs between the three hosts.
         */
        override fun getApiVersion() = version
        override fun addShortCut(packageName: String, info: PluginBeeInfo) = println("  host $version: addShortCut($packageName)")
        override fun removeShortCut(packageName: String) = println("  host $version: removeShortCut($packageName)")
        /**
         * Returns the bundle unchanged.
         */
        override fun sendExtraData(data: Bundle): Bundle = data
        override fun showBadge() = println("  host $version: showBadge()")
        override fun showToolTip(contentDescription: String) = println("  host $version: showToolTip($contentDescription)")
        override fun updateBeeInfo(updateParam: PluginBeeInfo, packageName: String) =
            println("  host $version: updateBeeInfo($packageName)")
    }

    @Test
    fun run() {
        // editor_private_options is left out of the JSON, so the parsed value below is the
        // parser's default.
        val json = """{"token":42,"version":"2.0",
            "system_config":{"dex_mode":true,"dex_desktop_display":true,"knox_mode":false},
            "board_config":{"theme_style":2,"current_language_code":"de","input_main_type":1,"view_type":3,
              "editor_package_name":"com.example.notes","editor_option_input_type":131073,
              "editor_option_mime_types":[{"item":"image/png"},{"item":"image/gif"}],
              "selected_languages_code":[{"item":"de"},{"item":"en"}]}}"""
        val c = HoneyBoardConfigCompat.getConfiguration(json)
        println("Parsed configuration:")
        println("  token=${c.token} dexMode=${c.isDexMode} dexDesktop=${c.isDexDesktopDisplay} knox=${c.isKnoxMode}")
        println("  theme=${c.themeType} language=${c.currentLanguageCode} languages=${c.selectedLanguagesCode}")
        println("  inputType=${c.inputType} viewType=${c.viewType} range=${c.inputRange}")
        println("  editor=${c.editorPackageName} editorInputType=${c.editorInputType} mimeTypes=${c.editorMimeType}")
        println("  privateOptions='${c.editorPrivateOptions}' (absent: default)")

        println("Plugin calls through PluginBeeCallbackWrapper (updateBeeInfo is @Since(2)):")
        // A new wrapper is made for each host, so no state carries over from one version to the
        // next.
        for (version in listOf(1, 2, 3)) {
            val callback = PluginBeeCallbackWrapper(Host(version))
            callback.showBadge()
            // A missing host line for this call shows that the wrapper held it back for that
            // version.
            callback.updateBeeInfo(PluginBeeInfo(), "com.example.plugin")
        }
    }
}
