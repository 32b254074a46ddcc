/*
 * Builds the admin support screen from the support_detail preference XML. onCreatePreferences
 * makes this fragment the click listener of six entries. A single license check on ProfileManager
 * shows the trial-license card or the send-log entry, never both. It also hands the RecyclerView
 * inside the "tip_list" layout to GetTipsTaskForSupport. onPreferenceClick maps each key to a
 * documentation page opened through WebViewActivity, or to sharing the app log by email.
 */
package com.samsung.android.app.smartscan.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.common.utils.ImportExportUtil
import com.samsung.android.app.smartscan.ui.lib.preference.LayoutPreference
import com.samsung.android.app.smartscan.ui.lib.recyclerView.ListMarginItemDecoration
import com.samsung.android.app.smartscan.ui.profile.data.GetTipsTaskForSupport

class SupportFragmentAdmin : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.support_detail, rootKey)

        val appName = getString(R.string.app_name)

        // Each of these keys must exist in support_detail, or the !! throws a NullPointerException
        // while the screen is created.
        findPreference<Preference>(PREF_TRIAL_LICENSE_CARD)!!.apply {
            summary = getString(R.string.support_trial_license_card_summary, appName)
            // This check and the one for the send-log entry are complements, so exactly one of the
            // two entries is visible.
            isVisible = !ProfileManager.isSwitchedToKnoxLicense()
            onPreferenceClickListener = this@SupportFragmentAdmin
        }
        findPreference<Preference>(PREF_SEND_EMAIL_LOG)!!.apply {
            isVisible = ProfileManager.isSwitchedToKnoxLicense()
            onPreferenceClickListener = this@SupportFragmentAdmin
        }
        findPreference<Preference>(PREF_TECHNICAL_FAQS)!!.apply {
            onPreferenceClickListener = this@SupportFragmentAdmin
        }
        findPreference<Preference>(PREF_GUIDES)!!.apply {
            onPreferenceClickListener = this@SupportFragmentAdmin
        }
        findPreference<Preference>(PREF_TUTORIALS)!!.apply {
            onPreferenceClickListener = this@SupportFragmentAdmin
        }
        findPreference<Preference>(PREF_RELEASE_NOTES)!!.apply {
            onPreferenceClickListener = this@SupportFragmentAdmin
        }

        findPreference<Preference>("tip_list")!!.apply {
            // "tip_list" must be a LayoutPreference whose layout contains key_tip_list, or the
            // cast or lookup fails.
            val layout = (this as LayoutPreference).findViewById<RecyclerView>(R.id.key_tip_list)
            layout.layoutManager = LinearLayoutManager(layout.context)
            layout.addItemDecoration(ListMarginItemDecoration(layout.context, R.dimen.card_padding_vertical))
            // No adapter is set here; the RecyclerView itself is passed to the task, which is
            // started at once.
            GetTipsTaskForSupport(layout).execute()
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Keys not matched here do nothing, for example a click on an entry with no listener
        // branch.
        when (preference.key) {
            PREF_TECHNICAL_FAQS -> connectToLink("https://docs.vendor.example/admin/capture/faqs.htm")
            PREF_TRIAL_LICENSE_CARD -> connectToLink("https://docs.vendor.example/admin/capture/faqs.htm#faq-trial-license")
            PREF_TUTORIALS -> connectToLink("https://docs.vendor.example/admin/capture/admin-tutorial/overview.htm")
            PREF_GUIDES -> connectToLink("https://docs.vendor.example/admin/capture/welcome.htm")
            PREF_RELEASE_NOTES -> connectToLink("https://docs.vendor.example/admin/capture/release-notes.htm")

            PREF_SEND_EMAIL_LOG -> shareLogViaEmail()
        }

        // True is returned for every key, so each click counts as handled.
        return true
    }

    private fun connectToLink(uri: String) {
        // A browser opens the page; without one, the in-app web view shows it.
        WebViewActivity.startWebActivity(requireContext(), uri)
    }

    private fun shareLogViaEmail() {
        // activity!! needs the fragment to be attached, which holds while its preferences receive
        // clicks.
        ImportExportUtil.shareLogViaEmail(activity!!)
    }

    companion object {
        private val TAG = SupportFragmentAdmin::class.simpleName as String

        /**
         * These values must match the keys in support_detail, both for the lookups in
         * onCreatePreferences and for the branches in onPreferenceClick.
         */
        private const val PREF_TRIAL_LICENSE_CARD = "key_trial_license_card"
        private const val PREF_SEND_EMAIL_LOG = "key_email_app_log"
        private const val PREF_TECHNICAL_FAQS = "key_technical_faqs"
        private const val PREF_GUIDES = "key_guides"
        private const val PREF_TUTORIALS = "key_tutorials"
        private const val PREF_RELEASE_NOTES = "key_release_notes"
    }
}
