/*
 * makeDialog inflates the partner layout, wires its two text views to open the privacy and terms
 * URLs, and returns a builder that is not yet shown.
 */
package com.samsung.android.app.smartscan.ui.agreements

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.smartscan.R

/** The barcode engine partner's privacy policy and licence terms, as a dialog. */
class PartnerAgreementsDialog(private val activity: Activity) {
    fun makeDialog(): AlertDialog.Builder {
        // Inflated with a null parent, because the dialog supplies the container.
        val view = activity.layoutInflater.inflate(R.layout.fragment_partner_agreements, null)
        link(view.findViewById(R.id.text_belritra_privacy_policy), PartnerAgreementsConstant.URL_BELRITRA_PP)
        link(view.findViewById(R.id.text_belritra_terms_and_conditions), PartnerAgreementsConstant.URL_BELRITRA_EULA)
        return AlertDialog.Builder(activity).setTitle(R.string.title_partner_agreements).setView(view)
    }

    /**
     * Each click builds a VIEW intent for the URL. When no app can open it, startActivity throws
     * ActivityNotFoundException and a short toast appears instead of a crash.
     */
    private fun link(view: View, url: String) {
        view.setOnClickListener {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, R.string.toast_internet_browser_not_exist, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
