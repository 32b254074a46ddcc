/*
 * Lets an admin edit one profile's settings and manage the profile itself. Preference edits are
 * routed by key to the matching asynchronous update on mProfileConfigViewModel. App and package
 * pickers are opened with startActivityForResult, and their results are written back in
 * onActivityResult. Menu dialogs are targeted at this fragment with a request code, so their
 * confirmations also arrive in onActivityResult, which launches reset, duplicate, rename or delete
 * coroutines. Each coroutine awaits the view model's Deferred, then switches to the main thread
 * and checks isAdded before showing a toast or navigating.
 */
package com.samsung.android.app.smartscan.ui.profile.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.preference.Preference
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.domain.model.AppInfo
import com.samsung.android.app.smartscan.domain.model.IntentOutputItem
import com.samsung.android.app.smartscan.ui.ActivityWrapper
import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.common.Constants.KnoxAnalyticsConstants
import com.samsung.android.app.smartscan.ui.common.dialog.ConfirmDialogFragment
import com.samsung.android.app.smartscan.ui.common.utils.ActivityUtil
import com.samsung.android.app.smartscan.ui.profile.view.admin.NotAvailableAppFragment
import com.samsung.android.app.smartscan.ui.profile.view.admin.SelectAppListActivity
import com.samsung.android.app.smartscan.ui.profile.view.admin.SelectAppListForIntentOutputActivity
import com.samsung.android.app.smartscan.ui.profile.view.admin.SelectCompListActivity
import com.samsung.android.app.smartscan.ui.profile.view.dialog.ProfileNameDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The admin's editable profile: every change is written through ProfileDetailViewModel; the
 * menu resets (default profile), duplicates, renames or deletes the profile.
 */
class ProfileDetailWritableFragment : ProfileDetailFragmentBase(), Preference.OnPreferenceChangeListener {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        val keys = listOf(
            "key_keystroke_output_send_enter_as", "key_keystroke_output_send_tab_as",
            "key_keystroke_output_send_carriage_return_as", "key_keystroke_output_send_ascii_printable_chars_as",
            "key_keystroke_output_send_ascii_controllable_chars_as", "key_keystroke_output_key_event_delay",
            "key_keystroke_output_bdf_prefix_to_data", "key_keystroke_output_bdf_suffix_to_data",
            "key_keystroke_output_bdf_send_tab", "key_keystroke_output_bdf_send_enter",
            "key_keystroke_output_bdf_send_as_hex", "key_generic_hardware"
        )
        // Keys missing from the preference hierarchy are skipped by the safe call; the rest all
        // share this fragment's onPreferenceChange.
        keys.forEach { findPreference<Preference>(it)?.onPreferenceChangeListener = this }
        mManageApplicationButton.setOnPreferenceClickListener {
            AnalyticsUtils.logKnoxAnalyticsEvent(AnalyticsUtils.MenuAnalyticsEvent(KnoxAnalyticsConstants.MENU_MANAGE_APPS, "", ""))
            // Opens app selection in edit mode (PARAM_IS_CREATION false); the result returns under
            // REQUEST_CODE_SELECT_ACTIVITIES and replaces the profile's activities through
            // setActivities.
            startActivityForResult(Intent(context, SelectAppListActivity::class.java)
                .putExtra(Constants.PARAM_PROFILE_KEY, mProfileKey)
                .putExtra(Constants.PARAM_IS_CREATION, false), Constants.REQUEST_CODE_SELECT_ACTIVITIES)
            true
        }
        mManageIntentOutputButton.setOnPreferenceClickListener {
            AnalyticsUtils.logKnoxAnalyticsEvent(AnalyticsUtils.MenuAnalyticsEvent(
                KnoxAnalyticsConstants.MENU_INTENT_OUTPUT_SELECT_APP_PACKAGES, "", ""))
            // A null config counts as empty, and items without a package name are dropped before
            // the list is passed as SELECTED_PACKAGES.
            val packages = mProfileConfigViewModel.mIntentOutputConfig.value.orEmpty().mapNotNull { it.packageName }
            startActivityForResult(Intent(context, SelectAppListForIntentOutputActivity::class.java)
                .putExtra(Constants.PARAM_PROFILE_KEY, mProfileKey)
                .putExtra(Constants.SELECTED_PACKAGES, packages.toTypedArray()),
                Constants.REQUEST_CODE_SELECT_PACKAGES_FOR_INTENT_OUTPUT)
            true
        }
    }

    override fun onIntentOutputLoaded(packages: List<IntentOutputItem>) {
        super.onIntentOutputLoaded(packages)
        for (item in packages) {
            for (key in listOf("key_intent_output_action", "key_intent_output_category", "key_intent_output_delivery_method")) {
                findPreference<Preference>("$key@${item.packageName}")?.onPreferenceChangeListener = this
            }
        }
    }

    /**
     * The maps are tried in order (keystroke, BDF, other, then intent output), and the first
     * non-null core key picks the update. Always returns true, so the Preference keeps the new
     * value even when no map matches. The write is started but not awaited.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        val key = preference.key
        // coreOf gives null when the key is not in that map, which moves the check on to the next
        // branch.
        val keystrokeKey = mKeystrokeKeyMap.coreOf(key)
        val bdfKey = mBDFKeyMap.coreOf(key)
        val otherKey = mOtherConfigMap.coreOf(key)
        when {
            keystrokeKey != null -> {
                logEvent(mKeystrokeKeyMap.eventIdOf(key))
                mProfileConfigViewModel.updateKeyStrokeConfigAsync(mProfileKey, keystrokeKey, newValue)
            }
            bdfKey != null -> {
                logEvent(mBDFKeyMap.eventIdOf(key))
                mProfileConfigViewModel.updateBdfConfigAsync(mProfileKey, bdfKey, newValue)
            }
            otherKey != null -> mProfileConfigViewModel.updateOtherConfigAsync(mProfileKey, otherKey, newValue)
            // Intent output keys carry "@" and the package name.
            else -> {
                val prefKey = key.substringBefore("@")
                // An unknown base key ends the change without writing anything, though it is still
                // accepted.
                val restrictionKey = mIntentOutputKeyMap.coreOf(prefKey) ?: return true
                mProfileConfigViewModel.updateIntentOutputAsync(mProfileKey, key.substringAfter("@"), restrictionKey, newValue.toString())
            }
        }
        return true
    }

    /**
     * A null event id logs nothing; the event's two extra fields are always empty.
     */
    private fun logEvent(eventId: String?) {
        eventId?.let { AnalyticsUtils.logKnoxAnalyticsEvent(AnalyticsUtils.MenuAnalyticsEvent(it, "", "")) }
    }

    override fun onClickApplication(appInfo: AppInfo) {
        // A detached fragment has no context, so the click is ignored.
        val ctx = context ?: return
        if (appInfo.isValid) {
            // The activities already chosen for this package are handed to the component picker;
            // its result returns as REQUEST_CODE_SELECT_ONE_APP.
            val selected = ActivityUtil.getActivitiesFromProfile(ctx, mProfileKey, appInfo.packageName)
            startActivityForResult(Intent(ctx, SelectCompListActivity::class.java)
                .putExtra(Constants.SELECTED_PKG, appInfo.packageName)
                .putExtra(Constants.APP_NAME, appInfo.appName)
                .putExtra(Constants.PARAM_PROFILE_KEY, mProfileKey)
                .putStringArrayListExtra(Constants.SELECTED_ACTIVITIES, selected)
                .putExtra(Constants.REQUEST_CODE, Constants.REQUEST_CODE_SELECT_ONE_APP),
                Constants.REQUEST_CODE_SELECT_ONE_APP)
        } else {
            // Apps that are not valid open NotAvailableAppFragment in a wrapper activity, and no
            // result is requested.
            ActivityWrapper.startActivityWrapper(ctx, NotAvailableAppFragment::class.java, Bundle().apply {
                putString(Constants.PARAM_PROFILE_KEY, mProfileKey)
                putString(Constants.SELECTED_PKG, appInfo.packageName)
                putString(Constants.APP_NAME, appInfo.appName)
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.profile_detail_menu, menu)
        // The default profile can be reset, not renamed or deleted.
        menu.findItem(R.id.menu_reset).isVisible = mIsDefaultProfile
        menu.findItem(R.id.menu_rename).isVisible = !mIsDefaultProfile
        menu.findItem(R.id.menu_delete).isVisible = !mIsDefaultProfile
    }

    /**
     * Every item handled here returns true; unknown ids fall through to super. Duplicate stays
     * visible for every profile.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_reset -> {
                logEvent(KnoxAnalyticsConstants.MENU_DEFAULT_RESET)
                showDialog(ConfirmDialogFragment.newInstance(getString(R.string.dialog_title_reset_profile),
                    getString(R.string.dialog_description_reset_profile), R.string.button_text_confirm, false),
                    Constants.REQUEST_CODE_RESET_PROFILE)
            }
            R.id.menu_duplicate -> {
                logEvent(if (mIsDefaultProfile) KnoxAnalyticsConstants.MENU_DEFAULT_DUPLICATE else KnoxAnalyticsConstants.MENU_DUPLICATE_OTHERS)
                // Duplication starts from an empty name, while renaming pre-fills the current
                // profile key as the name.
                showDialog(ProfileNameDialog.newInstance(""), Constants.REQUEST_CODE_PROFILE_NAME_DIALOG_FOR_DUPLICATION)
            }
            R.id.menu_rename -> {
                logEvent(KnoxAnalyticsConstants.MENU_RENAME_OTHERS)
                showDialog(ProfileNameDialog.newInstance(mProfileKey), Constants.REQUEST_CODE_PROFILE_NAME_DIALOG_FOR_RENAMING)
            }
            R.id.menu_delete -> {
                logEvent(KnoxAnalyticsConstants.MENU_DELETE_OTHERS)
                showDialog(ConfirmDialogFragment.newInstance(getString(R.string.dialog_title_delete_profile),
                    getString(R.string.dialog_description_delete_profile), R.string.button_text_delete, false),
                    Constants.REQUEST_CODE_DELETE_PROFILE)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * setTargetFragment with the request code is what routes the dialog's result back to this
     * fragment's onActivityResult.
     */
    private fun showDialog(dialog: androidx.fragment.app.DialogFragment, requestCode: Int) {
        @Suppress("DEPRECATION")
        dialog.setTargetFragment(this, requestCode)
        dialog.show(parentFragmentManager, "dialog")
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or a null Intent ends here, so even the confirm dialogs must return a
        // non-null Intent for their branch to run.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            Constants.REQUEST_CODE_SELECT_ACTIVITIES ->
                mProfileConfigViewModel.setActivities(mProfileKey, data.getStringArrayExtra(Constants.SELECTED_ACTIVITIES)!!.toList())
            Constants.REQUEST_CODE_SELECT_ONE_APP ->
                mProfileConfigViewModel.updateActivitiesForApp(mProfileKey,
                    data.getStringArrayListExtra(Constants.SELECTED_ACTIVITIES)!!, data.getStringExtra(Constants.SELECTED_PKG)!!)
            Constants.REQUEST_CODE_SELECT_PACKAGES_FOR_INTENT_OUTPUT ->
                mProfileConfigViewModel.updateIntentOutputPackages(mProfileKey, data.getStringArrayExtra(Constants.SELECTED_PACKAGES)!!)
            // GlobalScope work is not tied to this fragment, so each suspend function below checks
            // isAdded before touching the UI.
            Constants.REQUEST_CODE_RESET_PROFILE -> GlobalScope.launch { resetProfile() }
            Constants.REQUEST_CODE_PROFILE_NAME_DIALOG_FOR_DUPLICATION -> {
                // The source profile is recorded here because duplicateProfileAsync later receives
                // only the new key and the selected activities.
                mProfileConfigViewModel.setOldProfile(mProfileKey)
                // The picker treats the new name as its profile key and runs in creation mode. Its
                // result returns under REQUEST_CODE_SELECT_ACTIVITIES_FOR_DUPLICATION with the
                // "profile_key" and "selected_activities" extras that duplicateProfile reads.
                startActivityForResult(Intent(context, SelectAppListActivity::class.java)
                    .putExtra(Constants.PARAM_PROFILE_KEY, data.getStringExtra("profile_name"))
                    .putExtra(Constants.PARAM_IS_CREATION, true), Constants.REQUEST_CODE_SELECT_ACTIVITIES_FOR_DUPLICATION)
            }
            Constants.REQUEST_CODE_SELECT_ACTIVITIES_FOR_DUPLICATION -> GlobalScope.launch { duplicateProfile(data) }
            Constants.REQUEST_CODE_PROFILE_NAME_DIALOG_FOR_RENAMING ->
                GlobalScope.launch { renameProfile(data.getStringExtra("profile_name")!!) }
            Constants.REQUEST_CODE_DELETE_PROFILE -> GlobalScope.launch { deleteProfile() }
        }
    }

    /**
     * Only a successful delete shows a toast (quantity 1) and closes the activity; a failure is
     * silent.
     */
    private suspend fun deleteProfile() {
        if (mProfileConfigViewModel.deleteProfileAsync(mProfileKey).await()) {
            withContext(Dispatchers.Main) {
                // The fragment may have been detached while awaiting; resources and getString
                // would throw when it is not attached.
                if (!isAdded) return@withContext
                Toast.makeText(activity, resources.getQuantityString(R.plurals.toast_profile_deleted, 1), Toast.LENGTH_SHORT).show()
                activity?.finish()
            }
        }
    }

    /**
     * Unlike the other calls, the reset request passes no profile key. The toast appears only on
     * success.
     */
    private suspend fun resetProfile() {
        val resetRetrieved: Boolean = mProfileConfigViewModel.resetProfileAsync().await()
        if (resetRetrieved) {
            withContext(Dispatchers.Main) {
                if (!isAdded) return@withContext
                Toast.makeText(activity, getString(R.string.toast_profile_reset), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private suspend fun duplicateProfile(data: Intent?) {
        // The new profile's key comes from the picker's result, not directly from the name dialog.
        val profileKey = data!!.getStringExtra("profile_key")!!
        val selectedActivitiesArray = data.getStringArrayExtra("selected_activities")!!
        val result = mProfileConfigViewModel.duplicateProfileAsync(profileKey, selectedActivitiesArray.toList()).await()
        withContext(Dispatchers.Main) {
            if (!isAdded) return@withContext
            if (result) {
                Toast.makeText(activity, R.string.toast_new_profile_created, Toast.LENGTH_SHORT).show()
                // Outside a sub pane the host activity is finished first; the controller is still
                // asked to show the new profile's detail using that activity.
                if (isSubPane.not()) {
                    activity?.finish()
                }
                mFragmentController?.showProfileDetail(
                    activity = activity!!,
                    profileKey = profileKey
                )
            } else {
                // On failure only a toast with literal text is shown; the current profile stays
                // open.
                Toast.makeText(activity, "Something is wrong.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private suspend fun renameProfile(profileNameText: String) {
        // The new name is also used as the profile key when the detail is reopened below.
        val renameRetrieved = mProfileConfigViewModel.renameProfileAsync(
            mProfileKey,
            profileNameText
        ).await()
        // A failed rename changes nothing on screen and shows no message.
        if (renameRetrieved) {
            withContext(Dispatchers.Main) {
                if (!isAdded) return@withContext
                Toast.makeText(activity, resources.getString(R.string.toast_profile_renamed), Toast.LENGTH_SHORT).show()
                if (isSubPane.not()) {
                    activity?.finish()
                }
                mFragmentController?.showProfileDetail(
                    activity = activity!!,
                    profileKey = profileNameText
                )
            }
        }
    }
}
