/*
 * Decides whether an admin screen needs a message card, picks the card's text from the license
 * state and shows it in the card view with one of two backgrounds. Callers check hasTopCard, build
 * the text with create and pass it to showCardMessage or showGrayCardMessage; no state is kept
 * between calls.
 */
package com.samsung.android.app.smartscan.ui.common.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.common.FreeExpiredState
import com.samsung.android.app.smartscan.ui.common.KnoxLicenseExpiredState
import com.samsung.android.app.smartscan.ui.common.LicenseState
import com.samsung.android.app.smartscan.ui.common.NotSupportPlatformState
import com.samsung.android.app.smartscan.ui.common.RoleState

/**
 * The message card above a list (view top_message_card): it tells why profiles can't be edited.
 */
object TopMessageCardHelper {
    /**
     * True only for the admin UI and only while the license forbids profile edits; any other role
     * gets false whatever the license.
     */
    fun hasTopCard(licenseState: LicenseState, roleState: RoleState): Boolean =
        roleState.isAdminUI() && !licenseState.canEditProfile()

    fun create(context: Context, licenseState: LicenseState, roleState: RoleState): CharSequence =
        context.getString(
            when (licenseState) {
                // Three license states have their own message and every other state gets the
                // read-only message; create itself does not check hasTopCard.
                FreeExpiredState -> R.string.top_card_free_scans_expired
                KnoxLicenseExpiredState -> R.string.top_card_license_expired
                NotSupportPlatformState -> R.string.top_card_platform_not_supported
                else -> R.string.top_card_profiles_read_only
            }
        )

    fun showCardMessage(view: View, msg: CharSequence) = show(view, msg, R.color.top_card_background)

    fun showGrayCardMessage(view: View, msg: CharSequence) = show(view, msg, R.color.top_card_gray_background)

    private fun show(view: View, msg: CharSequence, colorRes: Int) {
        // With no top_message_card in the view the call does nothing; otherwise the card gets its
        // text, color and visibility together.
        view.findViewById<TextView>(R.id.top_message_card)?.apply {
            text = msg
            setBackgroundColor(ContextCompat.getColor(context, colorRes))
            visibility = View.VISIBLE
        }
    }
}
