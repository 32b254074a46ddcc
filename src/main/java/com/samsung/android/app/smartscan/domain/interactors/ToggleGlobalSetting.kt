/*
 * Adds or removes one value in a string-array global setting, writing only when the requested
 * state differs from the current one.
 */
package com.samsung.android.app.smartscan.domain.interactors

class ToggleGlobalSetting(
    private val getGlobalSetting: GetGlobalSetting,
    private val setGlobalSetting: SetGlobalSetting,
) {
    suspend operator fun invoke(
        parentKey: String,
        value: String,
        onOff: Boolean,
    ): Boolean {
        val rawSetting = getGlobalSetting(parentKey)
        // A missing or non-array setting counts as empty, so enabling then writes just the value.
        val orgValues = rawSetting as? Array<String> ?: emptyArray()
        val isEnabled = orgValues.contains(value)

        return if (!isEnabled && onOff) {
            setGlobalSetting(parentKey, arrayOf(value) + orgValues)
        } else if (isEnabled && !onOff) {
            setGlobalSetting(parentKey, orgValues.filter { it != value }.toTypedArray())
        } else false
    }
}
