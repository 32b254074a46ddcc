package com.samsung.android.app.smartscan.framework

import android.content.Context
import android.content.RestrictionEntry
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.data.datasource.GlobalSettingsDataSource
import com.samsung.android.app.smartscan.profile.RestrictionsHelper
import java.util.HashSet
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reads and writes single keys of the profile's global config, converting each restriction entry
 * to or from a plain value according to its entry type.
 */
class GlobalSettingsPersistenceSource(val mContext : Context) : GlobalSettingsDataSource {
    /**
     * Returns null when there is no global config, no entry for the key, or the entry's type is
     * none of the handled types below.
     */
    override suspend fun getGlobalSetting(key: String): Any ?{
        var value: Any? = null
        ProfileManager.getGlobalConfig()?.let { globalConfig ->
            RestrictionsHelper.getEntryInBundleRestriction(globalConfig, key)?.let { entry ->
                when (entry.type) {
                    RestrictionEntry.TYPE_BOOLEAN ->  value =  entry.selectedState
                    RestrictionEntry.TYPE_INTEGER ->   value =  entry.intValue
                    RestrictionEntry.TYPE_STRING,
                    RestrictionEntry.TYPE_CHOICE ->  value = entry.selectedString
                    // Multi-select values come back as an array of the selected strings.
                    RestrictionEntry.TYPE_MULTI_SELECT -> value =  entry.allSelectedStrings
                }
            }
        }
        return value
    }
    /**
     * Returns true only when the profile update reports SUCCESS before the timeout. A failed
     * start, a bad integer or a timeout all return false.
     */
    override suspend fun setGlobalSetting(key: String, newValue: Any): Boolean {
        var isSuccess = false
        coroutineScope {
            // Runs in its own child job so that cancelling it from the callback ends the wait
            // without cancelling the caller.
            val job = launch {
                ProfileManager.getGlobalConfig()?.let { globalConfig ->
                    RestrictionsHelper.getEntryInBundleRestriction(globalConfig, key)?.let { entry ->
                        when (entry.type) {
                            // These casts throw ClassCastException when newValue does not match
                            // the entry type.
                            RestrictionEntry.TYPE_BOOLEAN ->   entry.selectedState = newValue as Boolean
                            RestrictionEntry.TYPE_INTEGER ->  try {
                                // Parsing goes through toString, so both "42" and 42 are accepted,
                                // while a value such as "4.2" reaches the catch.
                                entry.intValue = newValue.toString().toInt()
                            } catch (e: NumberFormatException) {
                                SSLog.d(TAG, "setGlobalSetting. invalid number=$newValue")
                                isSuccess = false
                                // Leaves before updateGlobalConfig, so the config is not written.
                                return@launch
                            }
                            RestrictionEntry.TYPE_STRING,
                            RestrictionEntry.TYPE_CHOICE ->   entry.selectedString =
                                newValue as String
                            // A HashSet is converted to an array, and an Array is used as is. Any
                            // other value leaves the selection unchanged.
                            RestrictionEntry.TYPE_MULTI_SELECT ->   when (newValue) {
                                is HashSet<*> -> {
                                    entry.allSelectedStrings = (newValue as HashSet<String>).toTypedArray()
                                }
                                is Array<*> -> {
                                    entry.allSelectedStrings = newValue as Array<String>
                                }
                            }
                        }
                    }

                    // This is reached even when no entry matched the key, and then the config is
                    // passed on unchanged.
                    val updated = ProfileManager.updateGlobalConfig(globalConfig, object:ProfileManager.ProfileOperationCallback<Any> {
                        override fun onOperationCompleted(result: ProfileManager.ProfileOperationCallback.RESULT, payload: Any?) {
                            isSuccess = result == ProfileManager.ProfileOperationCallback.RESULT.SUCCESS
                            // Cancelling the job interrupts or skips the delay below, so join
                            // returns as soon as the result arrives.
                            this@launch.cancel()
                        }
                    })
                    if (!updated) {
                        isSuccess = false
                        this@launch.cancel()
                    }

                    // Waits up to TIMEOUT for the callback. If it never arrives, the job ends
                    // after 3 seconds with isSuccess still false.
                    delay(TIMEOUT)
                }
            }
            job.join()
        }
        return isSuccess
    }

    companion object {
        internal val TAG: String = GlobalSettingsPersistenceSource::class.java.simpleName
        private const val TIMEOUT = 3000L // 3 sec
    }
}
