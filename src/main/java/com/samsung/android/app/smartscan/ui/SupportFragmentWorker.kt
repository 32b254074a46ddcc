/*
 * Builds a support settings screen where four entries open documentation pages and one shares the
 * app log by email. onCreatePreferences inflates the preference XML, looks up each entry by key
 * and registers the fragment itself as the click listener. onPreferenceClick then dispatches on
 * the clicked key. The email-log entry is visible only when
 * ProfileManager.isSwitchedToKnoxLicense() returns true. Links are handed to
 * WebViewActivity.startWebActivity, which falls back to the in-app viewer.
 */
package com.samsung.android.app.smartscan.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.common.utils.ImportExportUtil

class SupportFragmentWorker : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener{

    /**
     * Opens the link in whatever app handles ACTION_VIEW. If none is installed, a short toast
     * says so and the in-app web view shows the page, so a missing browser never crashes the
     * screen.
     */
    private fun connectToLink(uri: String) {
        WebViewActivity.startWebActivity(requireContext(), uri)
    }

    companion object {
        private val TAG = SupportFragmentWorker::class.simpleName as String
        /**
         * These keys must match the keys declared in worker_support_detail. Each is looked up with
         * !!, so a key missing from the XML makes screen creation throw.
         */
        private const val PREF_TECHNICAL_FAQS = "key_technical_faqs"
        private const val PREF_GUIDES = "key_guides"
        private const val PREF_RELEASE_NOTES = "key_release_notes"
        private const val PREF_SEND_EMAIL_LOG = "key_email_app_log"
        private const val PREF_TUTORIALS = "key_tutorials"
    }

    private fun shareLogViaEmail(){
        // activity!! requires the fragment to be attached to an activity when the click arrives.
        ImportExportUtil.shareLogViaEmail(activity!!)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.worker_support_detail, rootKey)
        // One variable is reused for every lookup, because each preference only needs its listener
        // set once.
        var preferenceScreen = findPreference<Preference>(PREF_SEND_EMAIL_LOG)!!
        // The listener is still attached when the entry is hidden, but a hidden entry cannot be
        // clicked.
        preferenceScreen.isVisible = ProfileManager.isSwitchedToKnoxLicense()
        preferenceScreen.onPreferenceClickListener = this

        preferenceScreen = findPreference(PREF_TECHNICAL_FAQS)!!
        preferenceScreen.onPreferenceClickListener = this

        preferenceScreen = findPreference(PREF_GUIDES)!!
        preferenceScreen.onPreferenceClickListener = this

        preferenceScreen = findPreference(PREF_TUTORIALS)!!
        preferenceScreen.onPreferenceClickListener = this

        preferenceScreen = findPreference(PREF_RELEASE_NOTES)!!
        preferenceScreen.onPreferenceClickListener = this
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Keys not matched here, such as any other entry in the XML, fall through and do nothing.
        when (preference.key) {
            PREF_TECHNICAL_FAQS -> {
                connectToLink("https://docs.vendor.example/admin/capture/faqs.htm")
            }
            PREF_GUIDES -> {
                connectToLink("https://docs.vendor.example/admin/capture/welcome.htm")
            }
            PREF_TUTORIALS -> {
                connectToLink("https://docs.vendor.example/admin/capture/user-tutorial/getting-started.htm")
            }
            PREF_RELEASE_NOTES -> {
                connectToLink("https://docs.vendor.example/admin/capture/release-notes.htm")
            }
            PREF_SEND_EMAIL_LOG -> {
                shareLogViaEmail()
            }
        }
        // Returning true marks every click as handled, including clicks on keys the when did not
        // match.
        return true
    }
}
