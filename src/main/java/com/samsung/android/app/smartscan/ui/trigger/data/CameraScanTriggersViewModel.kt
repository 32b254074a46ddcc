/*
 * Holds the on/off state of the IME-button and hardware-key scan triggers, and the chosen hardware
 * key, for a settings screen as LiveData. Reads come from the "triggers" and "hardwarekeysel"
 * global settings through Interactors. Writes go through setGlobalSetting or toggleGlobalSetting
 * in main-dispatcher coroutines, and each write ends with refreshUI, which relaunches all three
 * reads. The toggle and key-selection methods also log a menu analytics event, using the admin or
 * the worker event id depending on RoleState.
 */
package com.samsung.android.app.smartscan.ui.trigger.data

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.smartscan.ImePluginService
import com.samsung.android.app.smartscan.SmartScanApplication
import com.samsung.android.app.smartscan.core.controller.SmartScanController
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.framework.Interactors
import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.common.RoleState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraScanTriggersViewModel(application: Application,
                                  private val mInteractors: Interactors) :
        AndroidViewModel(application) {
    val mImeOnOff: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val mHardwareOnOff: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val mSelectedHardwareKey: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Maps a trigger argument to its analytics value. Keys mix Strings and a Boolean: a key name
     * gives "0" or "1", and turning a toggle off (false) gives "2". Passing true or an unknown key
     * finds no entry, so no event is sent.
     */
    private val mTriggerEventValue: Map<Any, String> = mapOf("xcover-key" to "0",
            "top-key" to "1", false to "2")

    private fun enableIMEPluginService(value: Boolean) {
        val appContext = SmartScanApplication.applicationContext
        val packageManager = appContext.packageManager
        val imePluginComponentName = ComponentName(
                appContext, ImePluginService::class.java
        )
        // DONT_KILL_APP keeps the app process alive while the ImePluginService component of this
        // package changes state.
        packageManager.setComponentEnabledSetting(
                imePluginComponentName,
                if (value) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
        )
    }

    private fun sendMenuAnalyticsForTrigger(eventIdForWorker: String, eventIdForAdmin: String, key: Any) {
        val eventId = if (RoleState.INSTANCE.isAdminUI()) eventIdForAdmin else eventIdForWorker
        val value = mTriggerEventValue[key]
        if (value != null) {
            AnalyticsUtils.logKnoxAnalyticsEvent(
                    AnalyticsUtils.MenuAnalyticsEvent(eventId, value, ""))
        }
    }

    private fun updateHardwareKeyState() {
        viewModelScope.launch(Dispatchers.Main) {

            val triggers = mInteractors.getGlobalSetting("triggers")
            // The trigger counts as on only when the setting is a String array containing
            // "hardware-key". Any other type, including null, yields false.
            val isKeyEnabled = triggers is Array<*> && triggers.isArrayOf<String>() && triggers.contains("hardware-key")

            val hardwareKeyValue = mInteractors.getGlobalSetting("hardwarekeysel")
            val isKeySelected = hardwareKeyValue is String

            val isXcoverKeyOrTopKeyEnabled = SmartScanController.isHardwareKeyEnabledForSmartScan(
                    "xcover-key")
                    || SmartScanController.isHardwareKeyEnabledForSmartScan(
                    "top-key")

            // All three checks must hold: the trigger is listed, a key selection is stored as a
            // String, and SmartScanController reports at least one of the two keys as usable.
            mHardwareOnOff.setValue(isKeyEnabled && isKeySelected && isXcoverKeyOrTopKeyEnabled)
        }
    }

    private fun updateImeState() {
        viewModelScope.launch(Dispatchers.Main) {
            val triggers = mInteractors.getGlobalSetting("triggers")
            val isImeOn = triggers is Array<*> && triggers.isArrayOf<String>() && triggers.contains("ime-button")
            mImeOnOff.value = isImeOn
        }
    }

    private fun updateSelectedHardwareKey() {
        viewModelScope.launch(Dispatchers.Main) {
            val hardwareKeySel = mInteractors.getGlobalSetting("hardwarekeysel")
            // A missing or non-String value leaves the previous LiveData value unchanged, whereas
            // the two boolean updates set false in that case.
            if (hardwareKeySel is String) {
                mSelectedHardwareKey.value = hardwareKeySel
            }
        }
    }

    fun changeHardwareKey(hwkey: String) {
        // Analytics is sent before the setting is written, so the event is logged even if
        // setGlobalSetting fails. The write's result is only logged.
        sendMenuAnalyticsForTrigger(Constants.KnoxAnalyticsConstants.MENU_WORKER_HWKEY, Constants.KnoxAnalyticsConstants.MENU_ADMIN_HWKEY, hwkey)

        viewModelScope.launch(Dispatchers.Main) {
            val state = mInteractors.setGlobalSetting("hardwarekeysel", hwkey)
            SSLog.d("CameraScanTriggers", "changeHardwareKey, result: $state")
            refreshUI()
        }
    }

    /**
     * Each update runs in its own coroutine, so the three LiveData values are set in separate
     * steps, not at once.
     */
    fun refreshUI() {
        updateImeState()
        updateHardwareKeyState()
        updateSelectedHardwareKey()
    }

    fun toggleHardware(value: Boolean) {
        // Only turning the trigger off logs here, with value "2". Turning it on is logged later
        // through changeHardwareKey("xcover-key"), with value "0".
        if (!value) {
            sendMenuAnalyticsForTrigger(Constants.KnoxAnalyticsConstants.MENU_WORKER_HWKEY, Constants.KnoxAnalyticsConstants.MENU_ADMIN_HWKEY, value)
        }
        viewModelScope.launch(Dispatchers.Main) {
            val isKeyToggled = mInteractors
                    .toggleGlobalSetting.invoke("triggers", "hardware-key", value)
            if (isKeyToggled) {
                SSLog.d("CameraScanTriggers", "HardwareKey state changed to $value")
            }
            ProfileManager.logConfigurationAnalyticsEvent(AnalyticsUtils.ConfigurationAnalyticsEvent.SOURCE_MENU)
            // Every toggle, on or off, then resets the selection to "xcover-key", and that call
            // also refreshes the UI.
            changeHardwareKey("xcover-key")
        }
    }

    fun toggleIme(value: Boolean) {
        sendMenuAnalyticsForTrigger(Constants.KnoxAnalyticsConstants.MENU_WORKER_IME, Constants.KnoxAnalyticsConstants.MENU_ADMIN_IME, value)
        // The plugin component is enabled or disabled before the setting is toggled, whether or
        // not the toggle succeeds.
        enableIMEPluginService(value)
        viewModelScope.launch(Dispatchers.Main) {
            val isImeToggled = mInteractors.toggleGlobalSetting("triggers", "ime-button", value)
            if (isImeToggled) {
                SSLog.d("CameraScanTriggers", "IME state changed to $value")
            }
            refreshUI()
        }
    }
}
