/*
 * Runs the startup gate as a chain of handlers, each of which either shows a dialog or passes
 * control to the next one. onCreate links a root handler to the privacy policy dialog, the partner
 * agreements dialog, background license activation, the license check and the scan launch, in that
 * order. A handler moves on by calling handleNext, either directly or from a dialog's positive
 * button or an activation callback. The license check can end the chain instead with a dialog that
 * finishes the activity. The privacy policy handler puts its dialog in the companion field so the
 * checkbox click method can reach it, and its agreed flag is saved to instance state and read back
 * on recreation.
 */
package com.samsung.android.app.smartscan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.profile.ProfileManager.ProfileOperationCallback
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.ContactUsActivity
import com.samsung.android.app.smartscan.ui.agreements.KnoxPolicyAgreementDialog
import com.samsung.android.app.smartscan.ui.agreements.PartnerAgreementsDialog
import com.samsung.android.app.smartscan.ui.common.utils.GDPRManager
import com.samsung.android.app.smartscan.ui.common.utils.ViewUtil
import com.samsung.android.app.smartscan.ui.common.utils.ViewUtil.setLinkedText

class LicensePopupActivity : AppCompatActivity() {

    companion object {
        private val TAG = LicensePopupActivity::class.java.simpleName
        /**
         * Bundle key for the privacy handler's agreed flag; written in its onSaveState and read
         * back in its constructor.
         */
        private const val SAVED_STATE_AGREED_KNOX = "PrivacyPolicyDialogHandler:state_agreed_knox"
        /**
         * Kept in the companion so onDialogCheckboxClicked can reach the dialog built by
         * PrivacyPolicyDialogHandler; it is lateinit and only assigned when that dialog is shown,
         * so reading it earlier throws.
         */
        private lateinit var eulaDialog: AlertDialog

        fun startActivity(ctx: Context) {
            val i = Intent(ctx, LicensePopupActivity::class.java)
            // CLEAR_TASK together with NEW_TASK clears the existing task and starts this activity
            // as the root of a new one, which also lets a non-activity context start it.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            ctx.startActivity(i)
        }
    }

    private lateinit var mRootHandler: RootHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty)
        mRootHandler = RootHandler()
        // Each setNext appends at the tail, so the order of these calls is the order in which the
        // handlers run; the saved bundle lets the agreed flag survive recreation.
        mRootHandler.setNext(PrivacyPolicyDialogHandler(this, savedInstanceState))
        mRootHandler.setNext(PartnerAgreementsDialogHandler(this))
        mRootHandler.setNext(LicenseActivationHandler(this))
        mRootHandler.setNext(LicenseCheckHandler(this))
        mRootHandler.setNext(TriggerScan(this))
        // The root handler does nothing itself and only forwards to the first real handler.
        mRootHandler.handle()
    }

    /**
     * Get the terms of service and cross border policy checkboxes of the eula Dialog and
     * disable/enable the positive button according to the state of the Checkboxes
     */
    fun onDialogCheckboxClicked(view: View) {
        // Acts only when the clicked view is a CheckBox; if the layout or either box is missing,
        // the button state is left unchanged.
        if (view is CheckBox) {
            val mEulaLayout = eulaDialog.findViewById<LinearLayout>(R.id.turkey_pp_dialog_layout)
            val tos = mEulaLayout?.findViewById<CheckBox>(R.id.description_terms_of_service_checkbox)
            val cb = mEulaLayout?.findViewById<CheckBox>(R.id.cross_border_policy_checkbox)
            // Checks if the checkboxes are checked and if yes enables the positive button
            if (tos != null && cb != null) {
                // Both boxes must be checked: terms checked with cross border unchecked leaves the
                // positive button disabled.
                if (tos.isChecked && cb.isChecked) {
                    eulaDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true
                } else {
                    eulaDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Zero for both animations turns off the transition when the activity pauses.
        overridePendingTransition(0, 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Delegates to the chain; the root stores nothing of its own.
        mRootHandler.saveState(outState)
    }

    /* Implements Chain Of Responsibility for Establishing Dependency Hierarchy */
    private abstract class Handler {
        /**
         * Successor in the chain; null for the last handler.
         */
        private var mNext: Handler? = null

        abstract fun handle()

        fun setNext(handler: Handler) {
            // Recurses down to the tail, so the fifth setNext from the root walks past four
            // existing links before attaching.
            if (mNext == null) mNext = handler else mNext?.setNext(handler)
        }

        fun handleNext() {
            // No-op at the tail, which ends the chain.
            mNext?.handle()
        }
        protected open fun onSaveState(outState: Bundle) = Unit
        fun handleSaveState(outState: Bundle) {
            // Each handler saves its successor's state and then recurses, so every handler after
            // the root gets onSaveState called exactly once and the root's own is never called.
            mNext?.onSaveState(outState)
            mNext?.handleSaveState(outState)
        }
    }

    private class RootHandler : Handler() {
        override fun handle() = handleNext()
        fun saveState(outState: Bundle) = handleSaveState(outState)
    }

    private class PrivacyPolicyDialogHandler(val activity: Activity, savedInstanceState: Bundle?) : Handler() {
        /**
         * Defaults to false on a fresh start or when the key is absent.
         */
        private var mAgreedKnoxPolicy = savedInstanceState?.getBoolean(SAVED_STATE_AGREED_KNOX, false) ?: false
        override fun handle() {
            // After the user agreed and the activity was recreated, the restored flag skips this
            // dialog and goes straight on to the partner agreements.
            if (!ProfileManager.isEulaPPAccepted() && !mAgreedKnoxPolicy) {
                val builder = KnoxPolicyAgreementDialog(activity).makeDialog()
                // "Agree" only when neither the GDPR/LGPD case nor the Turkey case applies;
                // otherwise "Continue".
                val pButton = if (!GDPRManager.isGdprOrLgpd() && !GDPRManager.isTurkeyPPCase()) R.string.button_text_agree else R.string.button_text_continue
                builder.setPositiveButton(pButton) { _, _ ->
                    mAgreedKnoxPolicy = true
                    AnalyticsUtils.sendIntentForActivateKA(activity,true)
                    // The chain advances only from the positive button; this handler sets no other
                    // button.
                    handleNext()
                }
                /* Dialog creation */
                eulaDialog = builder.create()
                eulaDialog.show()
                // Done after show because the AlertDialog's buttons exist only once it is shown;
                // in the Turkey case the button stays disabled until onDialogCheckboxClicked sees
                // both boxes checked.
                if (GDPRManager.isTurkeyPPCase()) {
                    eulaDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
                    eulaDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getColorStateList(R.color.turkey_pp_dialog_btn_color))
                }
            } else {
                handleNext()
            }
        }
        override fun onSaveState(outState: Bundle) = outState.putBoolean(SAVED_STATE_AGREED_KNOX, mAgreedKnoxPolicy)
    }

    private class PartnerAgreementsDialogHandler(val activity: Activity) : Handler() {
        override fun handle() {
            // Accepting here stores acceptance in ProfileManager, after which both this and the
            // privacy handler skip straight to the next step.
            if (!ProfileManager.isEulaPPAccepted()) {
                val builder = PartnerAgreementsDialog(activity).makeDialog()
                // The label rule here is the reverse of the privacy dialog's: "Continue" only for
                // GDPR/LGPD.
                val pButton = if (GDPRManager.isGdprOrLgpd()) R.string.button_text_continue else R.string.button_text_agree
                builder.setPositiveButton(pButton) { _, _ ->
                    ProfileManager.setEulaPPAccepted(true)
                    handleNext()
                }
                builder.show()
            } else {
                handleNext()
            }
        }
    }

    private class LicenseActivationHandler(val activity: Activity) : Handler() {

        private fun hideProgressCircle() {
            // Clearing the container is what removes the progress view.
            activity.findViewById<ViewGroup>(R.id.fragment).removeAllViews()
        }

        private fun showProgressCircle() {
            val mContainer = activity.findViewById<ViewGroup>(R.id.fragment)
            mContainer.removeAllViews()
            // Clears first so repeated calls never stack more than one progress view.
            mContainer.addView(activity.layoutInflater.inflate(R.layout.layout_progress, null))
        }

        /**
         * Background License Activation
         */
        private fun doLicenceActivation() {
            showProgressCircle()
            // Activation finishes in a callback; both outcomes hide the progress and advance, so a
            // failed activation still reaches the license check, which decides whether scanning
            // may start.
            ProfileManager.activateLicense(ProfileOperationCallback {
                result: ProfileOperationCallback.RESULT, _ ->
                if (result == ProfileOperationCallback.RESULT.SUCCESS) {
                    SSLog.d(TAG, "License Activation Success")
                    Toast.makeText(activity.applicationContext, "License Successfully Activated", Toast.LENGTH_SHORT).show()
                    hideProgressCircle()
                    handleNext()
                } else {
                    SSLog.d(TAG, "License Activation Failed")
                    Toast.makeText(activity.applicationContext, "License Activation Failed", Toast.LENGTH_SHORT).show()
                    hideProgressCircle()
                    handleNext()
                }
            })
        }

        override fun handle() {
            if (ProfileManager.isLicenseActivationPending()) {
                doLicenceActivation()
            } else {
                handleNext()
            }
        }
    }

    private class LicenseCheckHandler(val activity: Activity) : Handler() {
        /* Show appropriate dialog depending upon different conditions */
        private fun showExpiredDialog(freeScanExpired: Boolean) {
            val builder = AlertDialog.Builder(activity)
            val layoutInflater = activity.layoutInflater
            builder.setCustomTitle(layoutInflater.inflate(R.layout.dialog_title_with_logo, null))
            val customDialog = layoutInflater.inflate(R.layout.dialog_custom_view_description, null)
            val descriptionTextView = customDialog.findViewById<TextView>(R.id.dialog_description)
            val productName = activity.getString(R.string.app_name)
            // Picks one of four messages, worker or admin by expired free scan or invalid license;
            // only the admin expired case adds a link that opens ContactUsActivity.
            if (ProfileManager.isInWorkerMode()) {
                if (freeScanExpired) {
                    descriptionTextView.text = activity.getString(R.string.description_worker_freescan_expired_and_no_license, productName)
                } else {
                    descriptionTextView.text = activity.getString(R.string.description_worker_license_invalid, productName)
                }
            } else {
                if (freeScanExpired) {
                    descriptionTextView.setLinkedText(R.string.description_admin_freescan_expired_and_no_license,
                            ViewUtil.SpannableText(R.string.link_text_contact_us) { ContactUsActivity.startActivity(activity) })
                } else {
                    descriptionTextView.text = activity.getString(R.string.description_admin_license_invalid, productName)
                }
            }
            builder.setView(customDialog)
            // Every way out of this dialog finishes the activity: OK finishes, cancel finishes,
            // and outside touches are disabled.
            builder.setPositiveButton(R.string.button_text_ok) { _, _ -> activity.finish() }
            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnCancelListener { activity.finish() }
            dialog.show()
        }

        override fun handle() {
            // Shows the expired dialog when neither a Knox license nor free scan is active, for
            // example free scan over and no switch to Knox.
            if (!(ProfileManager.isSwitchedToKnoxLicense() || ProfileManager.isFreeScanActive())) {
                showExpiredDialog(true)
            } else if (!(ProfileManager.isSwitchedToKnoxLicense() && !ProfileManager.isPermissionGrantedForScan())) {
                handleNext()
            } else {
                showExpiredDialog(false)
            }
        }
    }

    private class TriggerScan(val activity: Activity) : Handler() {
        override fun handle() {
            // Last handler: it launches scanning and finishes this activity instead of calling
            // handleNext.
            LaunchScanActivity.startActivity(activity)
            activity.finish()
        }
    }

}
