/*
 * Checks HoneyBoardConfigCompat's defaults for keys absent from the JSON, and shows that
 * PluginBeeCallbackWrapper passes updateBeeInfo only to hosts reporting API version 2 or higher.
 */
package com.samsung.android.honeyboard.plugins

import android.os.Bundle
import com.samsung.android.honeyboard.plugins.board.PluginBeeCallback
import com.samsung.android.honeyboard.plugins.board.PluginBeeInfo
import com.samsung.android.honeyboard.plugins.board.wrapper.PluginBeeCallbackWrapper
import com.samsung.android.honeyboard.plugins.config.HoneyBoardConfigCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyboardPluginTest {

    @Test
    fun configurationIsParsedWithDefaultsForMissingKeys() {
        val c = HoneyBoardConfigCompat.getConfiguration(
            """{"token":5,"system_config":{"knox_mode":true},
               "board_config":{"current_language_code":"","editor_package_name":"com.example",
               "selected_languages_code":[{"item":"ko"},{"item":"en"}]}}"""
        )
        assertEquals(5, c.token)
        assertEquals(true, c.isKnoxMode)
        // dex_mode is absent and parses as false.
        assertEquals(false, c.isDexMode)
        // An empty current_language_code gives "en", not "ko", the first selected language.
        assertEquals("en", c.currentLanguageCode)
        // theme_style is absent and defaults to 1.
        assertEquals(1, c.themeType)
        assertEquals("com.example", c.editorPackageName)
        assertEquals(listOf("ko", "en"), c.selectedLanguagesCode)
        // editor_option_mime_types is absent and gives an empty list, not null.
        assertEquals(emptyList<String>(), c.editorMimeType)
    }

    @Test
    fun updateBeeInfoReachesOnlyHostsWithinTheSinceGate() {
        val received = mutableListOf<Int>()
        for (version in 1..3) {
            val host = object : PluginBeeCallback {
                override fun getApiVersion() = version
                override fun addShortCut(packageName: String, info: PluginBeeInfo) {}
                override fun removeShortCut(packageName: String) {}
                override fun sendExtraData(data: Bundle) = data
                override fun showBadge() {}
                override fun showToolTip(contentDescription: String) {}
                override fun updateBeeInfo(updateParam: PluginBeeInfo, packageName: String) {
                    received += version
                }
            }
            PluginBeeCallbackWrapper(host).updateBeeInfo(PluginBeeInfo(), "p")
        }
        // Versions are tried in ascending order, so the hosts that pass are recorded as 2 then 3;
        // version 1 is held back.
        assertEquals(listOf(2, 3), received)
    }
}
