/*
 * Shows a profile's detail preferences read-only, while application entries stay clickable. The
 * whole screen is disabled once the base class creates the preferences. Intent output rows are
 * disabled again after they load, and the ADF settings are re-enabled after their config loads.
 * Camera scanner radio buttons lose their checkboxes. Tapping an application opens a detail screen
 * chosen by whether the app is valid.
 */
package com.samsung.android.app.smartscan.ui.profile.view

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import com.samsung.android.app.smartscan.domain.model.AppInfo
import com.samsung.android.app.smartscan.domain.model.IntentOutputItem
import com.samsung.android.app.smartscan.ui.ActivityWrapper
import com.samsung.android.app.smartscan.ui.lib.preference.RadioButtonPreference
import com.samsung.android.app.smartscan.ui.profile.view.worker.ActivityDetailFragment
import com.samsung.android.app.smartscan.ui.profile.view.worker.NotAvailableActivityDetailFragment

class ProfileDetailReadOnlyFragment: ProfileDetailFragmentBase() {

    /**
     * Walks groups recursively and disables only leaf preferences. The mApplicationCategory
     * subtree is skipped so its entries still respond to clicks.
     */
    private fun setDisableAll(preference: Preference) {
        if (preference is PreferenceGroup) {
            for (i in 0 until preference.preferenceCount) {
                val p = preference.getPreference(i)
                if (p != mApplicationCategory) {
                    setDisableAll(p)
                }
            }
        } else {
            preference.isEnabled = false
            // Keeps the disabled rows drawn normally instead of greyed out.
            preference.shouldDisableView = false
        }
    }

    override fun onAdfConfigLoaded(ruleNames: List<String>) {
        super.onAdfConfigLoaded(ruleNames)
        // ADF settings are the one control left enabled on this otherwise read-only screen.
        mADFSettings.isEnabled = true
    }

    override fun onClickApplication(appInfo: AppInfo) {
        val ctx = context ?: return
        // Valid apps open ActivityDetailFragment, and invalid ones open
        // NotAvailableActivityDetailFragment with the same bundle.
        val t = if (appInfo.isValid) ActivityDetailFragment::class.java else NotAvailableActivityDetailFragment::class.java
        val bundle = Bundle().apply {
            putString("profile_key", mProfileKey)
            putString("selected_pkg", appInfo.packageName)
            putString("appname", appInfo.appName)
        }
        ActivityWrapper.startActivityWrapper(ctx, t, bundle)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        setDisableAll(preferenceScreen)
    }

    override fun onIntentOutputLoaded(config: List<IntentOutputItem>) {
        super.onIntentOutputLoaded(config)
        // These rows arrive after onCreatePreferences has run, so they must be disabled here as
        // well.
        setDisableAll(mIntentOutputAppCategory)
    }

    override fun onScannersCreated() {
        val count: Int = mCategoryScannerTypeCamera.preferenceCount
        for (i in 0 until count) {
            val p: Preference = mCategoryScannerTypeCamera.getPreference(i)
            if (p is RadioButtonPreference) {
                p.setEnableCheckbox(false)
            }
        }
    }
}
