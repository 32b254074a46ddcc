/*
 * Builds a settings screen for camera scan triggers: a hardware-key switch, an IME button switch,
 * and a group of key-specific preferences under the hardware switch. DeviceUtil.sHasTopKey picks
 * the layout. It is either two check-boxes, each mapped to a profile string, or one guide row
 * whose image comes from the resources of the com.android.settings package. Switch and check-box
 * changes are sent to the view model, and its LiveData values set the check states, the visibility
 * of the key rows and the description summary. onStart asks the view model to refresh, then
 * disables every row when LicenseState does not allow editing triggers.
 */
package com.samsung.android.app.smartscan.ui.trigger.view

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.util.SeslRoundedCorner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.seslSetSubheaderRoundedBg
import androidx.preference.SwitchPreferenceCompat
import androidx.preference.TwoStatePreference
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.SmartScanApplication
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.common.LicenseState
import com.samsung.android.app.smartscan.ui.common.RoleState
import com.samsung.android.app.smartscan.ui.common.utils.DeviceUtil
import com.samsung.android.app.smartscan.ui.lib.preference.LayoutCheckBoxPreference
import com.samsung.android.app.smartscan.ui.lib.preference.LayoutPreference
import com.samsung.android.app.smartscan.ui.trigger.data.CameraScanTriggersViewModel

class CameraScanTriggersFragment : PreferenceFragmentCompat() {
    private lateinit var mViewModel: CameraScanTriggersViewModel
    private lateinit var mHardwareKeyPref: SwitchPreferenceCompat
    private lateinit var mChildPreferences: Array<Preference>
    private lateinit var mHardwareKeyDescriptionPref: Preference

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Both layouts must contain every key that is looked up later without a guard, except the
        // key rows that belong only to one init method.
        if (DeviceUtil.sHasTopKey) {
            setPreferencesFromResource(R.xml.settings_camera_scan_triggers, rootKey)
        } else {
            setPreferencesFromResource(R.xml.settings_camera_scan_triggers_active_only, rootKey)
        }

        // ViewModel
        mViewModel = ViewModelProvider(
            this,
            SmartScanApplication.viewModelFactory
        ).get(CameraScanTriggersViewModel::class.java)

        mHardwareKeyPref = findPreference(PREF_USE_HARDWARE)
        mHardwareKeyPref.let {
            // Returning true lets the switch change at once. The mHardwareOnOff observer then sets
            // it again from the view model's value.
            it.setOnPreferenceChangeListener { _, newValue ->
                val value = newValue as Boolean
                mViewModel.toggleHardware(value)
                true
            }
        }

        // Both init methods assign mChildPreferences, and this must happen before the hardware on/off
        // observer below loops over it.
        if (DeviceUtil.sHasTopKey) {
            initXCoverAndTopKeyModel()
        } else {
            initActiveKeyOnlyModel()
        }

        // Only the bottom corners are rounded, so this header closes off the group above it.
        val dummyHeader: Preference = findPreference("key_dummy_header")
        dummyHeader.seslSetSubheaderRoundedBg(SeslRoundedCorner.ROUNDED_CORNER_BOTTOM_LEFT or SeslRoundedCorner.ROUNDED_CORNER_BOTTOM_RIGHT)

        mHardwareKeyDescriptionPref = findPreference(PREF_HW_KEY_DESCRIPTION)

        val imePref: SwitchPreferenceCompat = findPreference(PREF_USE_IME)
        imePref.setOnPreferenceChangeListener { _, newValue ->
            mViewModel.toggleIme(newValue as Boolean)
            true
        }
        mViewModel.mImeOnOff.observe(this, Observer { isImeOn -> imePref.isChecked = isImeOn })

        // live data
        mViewModel.mHardwareOnOff.observe(
            this,
            Observer { isHwKeyOn ->
                mHardwareKeyPref.isChecked = isHwKeyOn
                // When the hardware key is off, its key-specific rows are hidden.
                for (pref in mChildPreferences) {
                    pref.isVisible = isHwKeyOn
                }

                // The description shows an admin-only summary when RoleState reports the admin UI,
                // and no summary otherwise.
                if (RoleState.INSTANCE.isAdminUI()) {
                    mHardwareKeyDescriptionPref.summary =
                        getString(R.string.pref_summary_hardware_key_description_for_admin)
                } else {
                    mHardwareKeyDescriptionPref.summary = null
                }
            }
        )
    }

    private fun initXCoverAndTopKeyModel() {
        val xCover: LayoutCheckBoxPreference = findPreference(PREF_KEY_XCOVER)
        val topKey: LayoutCheckBoxPreference = findPreference(PREF_KEY_TOP)
        // Each child check-box must have a key in mPrefToProfileMap, or checking it sends nothing
        // to the view model.
        mChildPreferences = arrayOf(xCover, topKey)
        for (item in mChildPreferences) {
            // Only a change to checked is sent to the view model. The listener returns newValue,
            // so unchecking a box is rejected and one box stays ticked. For example, tapping the
            // top-key box sends "top-key". The observer below then unchecks the xcover box.
            item.setOnPreferenceChangeListener { preference, newValue ->
                val value = newValue as Boolean
                if (value) {
                    mPrefToProfileMap[preference.key]?.let {
                        mViewModel.changeHardwareKey(it)
                    }
                }
                value
            }
        }

        // Makes the check-boxes act like radio buttons: only the box whose mapped profile equals
        // the selected profile is checked.
        mViewModel.mSelectedHardwareKey.observe(
            this,
            Observer { profile ->
                for (item in mChildPreferences) {
                    if (item is TwoStatePreference) {
                        item.isChecked = (mPrefToProfileMap.get(item.key) == profile)
                    }
                }
            }
        )
    }

    private fun initActiveKeyOnlyModel() {
        val activeGuide: LayoutPreference = findPreference(PREF_KEY_ACTIVE_GUIDE)
        mChildPreferences = arrayOf(activeGuide)
        // The guide image is set once, when the preferences are created.
        updateActiveKeyGuide(activeGuide)
    }

    override fun onDestroy() {
        // onCreatePreferences may not have reached the view model assignment, so removing
        // observers is skipped if it is not set.
        if (::mViewModel.isInitialized) {
            mViewModel.mImeOnOff.removeObservers(this)
            mViewModel.mHardwareOnOff.removeObservers(this)
            mViewModel.mSelectedHardwareKey.removeObservers(this)
        }

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // The view model reloads its state each time the screen becomes visible, so the observers
        // pick up changes made elsewhere.
        mViewModel.refreshUI()

        if (!LicenseState.INSTANCE.canEditTrigger()) {
            setDisableAll(preferenceScreen)
        }
    }

    /**
     * Walks groups recursively and disables only leaf preferences.
     */
    private fun setDisableAll(pref: Preference) {
        if (pref is PreferenceGroup) {
            val item = pref
            val count = item.preferenceCount
            for (i in 0 until count) {
                setDisableAll(item.getPreference(i))
            }
        } else {
            pref.isEnabled = false
            // The row stops responding, but its view is not drawn in the disabled style.
            pref.setShouldDisableView(false)
        }
    }

    /**
     * Loads the guide image from another app's resources by name. If that package is missing,
     * NameNotFoundException is caught and logged, and the layout's own image is left as it is.
     */
    private fun updateActiveKeyGuide(pref: LayoutPreference) {
        try {
            val packName = "com.android.settings"
            val context: Context = pref.context
            val pm: PackageManager = context.packageManager
            val settingsRes: Resources = pm.getResourcesForApplication(packName)
            val imageView = pref.findViewById<ImageView>(R.id.guide_image)
            if (imageView != null) {
                var resName: String? = null
                // Tablets take priority. This method is only reached when sHasTopKey is false, so
                // a phone always gets the non-tablet name, and resName is never left null here.
                if (DeviceUtil.sIsTablet) {
                    resName = "sec_setting_activekey_image_tablet"
                } else if (!DeviceUtil.sHasTopKey) {
                    resName = "sec_setting_activekey_image"
                }
                resName?.let {
                    val resId = settingsRes.getIdentifier(it, "drawable", packName)
                    SSLog.d(TAG, "resID = $resId")
                    // getIdentifier returns 0 when no drawable has that name, and in that case the
                    // image is left unchanged.
                    if (resId != 0) {
                        imageView.setImageDrawable(settingsRes.getDrawable(resId, null))
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            SSLog.d(TAG, "resource not found. err=" + Log.getStackTraceString(e))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private val TAG = CameraScanTriggersFragment::class.java.simpleName

        const val PREF_USE_HARDWARE = "use_hardware_key"
        const val PREF_USE_IME = "use_ime_button"
        const val PREF_HW_KEY_DESCRIPTION = "key_hardware_key_description"
        const val PREF_KEY_XCOVER = "key_xcover_key"
        const val PREF_KEY_TOP = "key_top_key"
        const val PREF_KEY_ACTIVE_GUIDE = "key_active_key_guide"

        /**
         * Maps child preference keys to the profile strings used by the view model. Both the
         * listener and the observer above rely on it.
         */
        private val mPrefToProfileMap: MutableMap<Any, String> = hashMapOf<Any, String>(
            PREF_KEY_XCOVER to "xcover-key",
            PREF_KEY_TOP to "top-key"
        )
    }
}
