/*
 * makeDialog returns an unshown builder with the intro title and one of two views. It uses the
 * Turkey layout as it stands, or a description whose two linked spans open the terms and privacy
 * activities.
 */
package com.samsung.android.app.smartscan.ui.agreements

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.PrivacyPolicyActivity
import com.samsung.android.app.smartscan.ui.TermsOfServiceActivity
import com.samsung.android.app.smartscan.ui.common.utils.GDPRManager
import com.samsung.android.app.smartscan.ui.common.utils.ViewUtil

/**
 * The agreements of KnoxPolicyAgreementActivity as a dialog, for the region that GDPRManager picks.
 * In the Turkey case its two check boxes call the activity's onDialogCheckboxClicked.
 */
class KnoxPolicyAgreementDialog(private val activity: Activity) {
    fun makeDialog(): AlertDialog.Builder {
        // The new instance is not kept; it is created before the static isTurkeyPPCase and
        // getHeaderRes calls that follow.
        GDPRManager(activity)
        val builder = AlertDialog.Builder(activity).setTitle(R.string.intro_title)
        if (GDPRManager.isTurkeyPPCase()) {
            return builder.setView(activity.layoutInflater.inflate(R.layout.dialog_turkey_pp, null))
        }
        val description = activity.layoutInflater.inflate(R.layout.dialog_custom_view_description, null)
        // The privacy link's text comes from GDPRManager.getHeaderRes, so its wording follows the
        // region; both spans start their activities from this dialog's activity.
        ViewUtil.setLinkedText(
            description.findViewById<TextView>(R.id.dialog_description),
            R.string.description_privacy_policy_terms_of_service,
            ViewUtil.SpannableText(R.string.link_text_terms_of_service) { TermsOfServiceActivity.startActivity(activity) },
            ViewUtil.SpannableText(GDPRManager.getHeaderRes()) { PrivacyPolicyActivity.startActivity(activity) })
        return builder.setView(description)
    }
}
