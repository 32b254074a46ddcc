/*
 * Shows the policy agreement screen and records the user's acceptance. onCreate sets
 * activity_intro, starts GDPRManager, then inflates one of three content layouts into
 * policy_container: the Turkey variant, the GDPR/LGPD variant, or the default. Each layout
 * contains clickable text spans that open PrivacyPolicyActivity or TermsOfServiceActivity. In the
 * Turkey variant the agree button starts disabled, and onCheckBoxClicked enables it only while
 * both checkboxes are ticked. Pressing agree logs analytics, broadcasts the acceptance, stores it
 * in ProfileManager, moves SplashStepsHandler forward and finishes, while back moves
 * SplashStepsHandler to the previous step.
 */
package com.samsung.android.app.smartscan.ui.agreements

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.profile.ProfileManager
import com.samsung.android.app.smartscan.core.utils.AnalyticsUtils
import com.samsung.android.app.smartscan.ui.PrivacyPolicyActivity
import com.samsung.android.app.smartscan.ui.SplashStepsHandler
import com.samsung.android.app.smartscan.ui.TermsOfServiceActivity
import com.samsung.android.app.smartscan.ui.common.utils.GDPRManager
import com.samsung.android.app.smartscan.ui.common.utils.PPAgentManager
import com.samsung.android.app.smartscan.ui.common.utils.ViewUtil

/**
 * KnoxPolicyAgreementActivity handles the user interface and interactions for displaying
 * agreements related to Knox policies, including managing the agreement states and
 * interacting with various policies.
 * This activity displays multiple agreements, checks user acceptance, and manages button states and
 * clicks accordingly.
 */
class KnoxPolicyAgreementActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "KnoxPolicyAgreementActivity"

        /**
         * Launches this screen with a plain explicit intent and no extra flags.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, KnoxPolicyAgreementActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Generates the text for GDPR-compliant agreements
     */
    private fun makeGDPRText() {
        val policyContainer = findViewById<ViewGroup>(R.id.policy_container)
        val inflater = LayoutInflater.from(this)
        // Passing policyContainer as the root attaches the inflated views to it, which lets the
        // findViewById calls below find them through the activity.
        inflater.inflate(R.layout.layout_intro_content_gdpr, policyContainer)

        val descriptionPrivacyPolicy: TextView = findViewById(R.id.description_privacy_policy)
        ViewUtil.setLinkedText(
            descriptionPrivacyPolicy,
            R.string.description_privacy_policy,
            ViewUtil.SpannableText(GDPRManager.getHeaderRes()) {
                // Inside this lambda, this still refers to the activity, so it serves as the
                // Context for the launch.
                PrivacyPolicyActivity.startActivity(this)
            })

        val descriptionTermsOfService: TextView = findViewById(R.id.description_terms_of_service)
        ViewUtil.setLinkedText(
            descriptionTermsOfService,
            R.string.description_terms_of_service,
            ViewUtil.SpannableText(R.string.link_text_terms_of_service) {
                TermsOfServiceActivity.startActivity(this)
            })
    }

    /**
     * Generates the text for non-GDPR-compliant agreements
     */
    private fun makeNonGDPRText() {
        val policyContainer = findViewById<ViewGroup>(R.id.policy_container)
        val inflater = LayoutInflater.from(this)
        inflater.inflate(R.layout.layout_intro_content_non_gdpr, policyContainer)

        val descriptionPrivacyPolicyTermsOfService: TextView =
            findViewById(R.id.description_privacy_policy_terms_of_service)
        // The default layout has a single text view holding both links, so two SpannableText
        // entries are passed for one string resource.
        ViewUtil.setLinkedText(
            descriptionPrivacyPolicyTermsOfService,
            R.string.description_privacy_policy_terms_of_service,
            ViewUtil.SpannableText(R.string.link_text_terms_of_service) {
                TermsOfServiceActivity.startActivity(this)
            },
            ViewUtil.SpannableText(GDPRManager.getHeaderRes()) {
                PrivacyPolicyActivity.startActivity(this)
            })
    }

    /**
     * Suppresses the lint format-argument check on the getString call below, which passes "<" and
     * ">" as format arguments.
     */
    @SuppressLint("StringFormatMatches")
    private fun makeTurkeyPolicyText() {
        // The button is looked up before the Turkey content is inflated, so it comes from
        // activity_intro itself.
        val agreeButton = findViewById<Button>(R.id.button_agree)

        val policyContainer = findViewById<ViewGroup>(R.id.policy_container)
        val inflater = LayoutInflater.from(this)
        inflater.inflate(R.layout.layout_intro_content_turkey, policyContainer)

        // Setting privacy policy
        val privacyPolicyHyperLink = findViewById<TextView>(R.id.policyTextView)
        // The "<" and ">" markers bracket the link text. The resource is assumed to contain each
        // marker exactly once, with "<" first, because indexOf would otherwise give -1 or wrong
        // offsets to setSpan.
        val privacyPolicyText = getString(R.string.eula_privacy_policy_turkey_msg, "<", ">")
        val privacyPolicyStart: Int = privacyPolicyText.indexOf("<")
        // Subtracting one makes up for the "<" that is stripped before the text. For example, in
        // "See <PP> now" the "<" is at 4 and the ">" at 7, giving end 6. The stripped text is "See
        // PP now", where "PP" occupies 4..5, so [4, 6) covers exactly the link.
        val privacyPolicyEnd: Int = privacyPolicyText.indexOf(">") - 1
        val privacyPolicySubString = privacyPolicyText.replace("<", "").replace(">", "")
        val spannableString = SpannableString(privacyPolicySubString)
        val privacyPolicyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // An object expression is used here, so the activity must be named with a
                // qualified this.
                PrivacyPolicyActivity.startActivity(this@KnoxPolicyAgreementActivity)
            }
        }
        // The span runs from start to end with both ends exclusive, so text typed next to it is
        // not absorbed.
        spannableString.setSpan(
            privacyPolicyClickableSpan,
            privacyPolicyStart,
            privacyPolicyEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            privacyPolicyStart,
            privacyPolicyEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        privacyPolicyHyperLink.movementMethod = LinkMovementMethod.getInstance()
        privacyPolicyHyperLink.text = spannableString
        // The transparent highlight hides the tap highlight, and the link color is set to the
        // view's normal text colors, so the link stands out only by its bold style.
        privacyPolicyHyperLink.highlightColor = Color.TRANSPARENT
        privacyPolicyHyperLink.setLinkTextColor(privacyPolicyHyperLink.textColors)

        // Setting cross border data transfer view
        val crossBorderDataTransferHyperLink =
            findViewById<TextView>(R.id.crossBorderDataTransferView)
        val crossDataTransferText = getString(R.string.eula_agree_to_cross_border)
        // Here the markers are appended, not formatted in. For example, "Agree X" becomes "Agree X
        // <Details>", with "<" at 8 and ">" at 16. End is then 15, which matches "Details" at
        // 8..14 in the stripped "Agree X Details".
        val crossDataTransferContinuation =
            StringBuilder(crossDataTransferText).append(" <").append(getString(R.string.eula_details))
                .append(">")
        val crossDataTransferStart: Int = crossDataTransferContinuation.indexOf("<")
        val crossDataTransferEnd: Int = crossDataTransferContinuation.indexOf(">") - 1
        val crossDataTransferSubString =
            crossDataTransferContinuation.toString().replace("<", "").replace(">", "")
        val crossDataTransferSpannable = SpannableString(crossDataTransferSubString)
        val crossDataTransferClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The "details" link for cross-border transfer opens the privacy policy screen,
                // like the first link.
                PrivacyPolicyActivity.startActivity(this@KnoxPolicyAgreementActivity)
            }
        }
        crossDataTransferSpannable.setSpan(
            crossDataTransferClickableSpan,
            crossDataTransferStart,
            crossDataTransferEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        crossDataTransferSpannable.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            crossDataTransferStart,
            crossDataTransferEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        crossBorderDataTransferHyperLink.movementMethod = LinkMovementMethod.getInstance()
        crossBorderDataTransferHyperLink.text = crossDataTransferSpannable
        crossBorderDataTransferHyperLink.highlightColor = Color.TRANSPARENT
        crossBorderDataTransferHyperLink.setLinkTextColor(crossBorderDataTransferHyperLink.textColors)

        // Setting terms of service view
        val termsOfServiceHyperLink = findViewById<TextView>(R.id.termsOfServiceView)
        // The same string is rebuilt here and twice more below, so start, end and text all come
        // from identical input and their offsets agree.
        val termsOfServiceStart: Int = StringBuilder(
            getString(
                R.string.eula_agree_to,
                getString(R.string.link_text_terms_of_service)
            )
        ).append(". <").append(getString(R.string.eula_details)).append(">").toString()
            .indexOf("<")
        val termsOfServiceEnd: Int = StringBuilder(
            getString(
                R.string.eula_agree_to,
                getString(R.string.link_text_terms_of_service)
            )
        )
            .append(". <").append(getString(R.string.eula_details)).append(">").toString().indexOf(
                ">"
            ) - 1
        val termsOfServiceText =
            StringBuilder(
                getString(
                    R.string.eula_agree_to,
                    getString(R.string.link_text_terms_of_service)
                )
            )
                .append(". <")
                .append(getString(R.string.eula_details))
                .append(">")
        val termsOfServiceSubString = termsOfServiceText.toString().replace("<", "").replace(">", "")
        val termsOfServiceSpan = SpannableString(termsOfServiceSubString)
        val termsOfServiceClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                TermsOfServiceActivity.startActivity(
                    this@KnoxPolicyAgreementActivity
                )
            }
        }
        termsOfServiceSpan.setSpan(
            termsOfServiceClickableSpan,
            termsOfServiceStart,
            termsOfServiceEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        termsOfServiceSpan.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            termsOfServiceStart,
            termsOfServiceEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        termsOfServiceHyperLink.movementMethod = LinkMovementMethod.getInstance()
        termsOfServiceHyperLink.text = termsOfServiceSpan
        termsOfServiceHyperLink.highlightColor = Color.TRANSPARENT
        termsOfServiceHyperLink.setLinkTextColor(termsOfServiceHyperLink.textColors)

        // The agree button is tinted for this variant and disabled until onCheckBoxClicked sees
        // both boxes checked.
        agreeButton.setBackgroundTintList(getColorStateList(R.color.turkey_pp_button_bgcolor))
        agreeButton.isEnabled = false
    }

    /**
     * Handles actions to perform when the agree button is clicked
     */
    private fun onClickAgreeButton() {
        // Log the analytics event
        AnalyticsUtils.logKnoxAnalyticsEvent(
            AnalyticsUtils.MenuAnalyticsEvent(
                "appVersion",
                packageManager.getPackageInfo(packageName, 0).versionName,
                ""
            )
        )

        // Send intent for activating knox analytics
        AnalyticsUtils.sendIntentForActivateKA(this, true)

        // Send acceptance broadcast
        sendAcceptanceBroadcast(true)

        ProfileManager.setEulaPPAccepted(true)

        // Acceptance is broadcast and stored before the splash flow moves forward, and finish then
        // removes this screen.
        SplashStepsHandler.goNext(this)
        finish()
    }

    /**
     * Sends a broadcast to inform about the acceptance.
     */
    private fun sendAcceptanceBroadcast(isPPAccepted: Boolean) {
        // Sends a broadcast that reports whether the privacy policy was accepted.
        Log.d(TAG, "Set intent for sending to PPClient")
        val intent = Intent().apply {
            // Setting the package limits delivery to that one package.
            setPackage("com.samsung.android.mdm")
            action = "com.samsung.android.ppclient.PP_REPORT_ACCEPTANCE"
            putExtras(Bundle().apply {
                putString("package_name", packageName)
                putString("requesting_package_name", packageName)
                // The reported version comes from PPAgentManager and is not computed here. Both
                // package fields carry this app's own package name.
                putInt("pp_version", PPAgentManager.getAcceptedPPVersion())
                putBoolean("pp_accepted", isPPAccepted)
            })
            // This assignment replaces any earlier flags. FLAG_INCLUDE_STOPPED_PACKAGES lets the
            // broadcast reach the receiver package even when it is in the stopped state.
            this.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
        }
        // Only receivers that hold this permission get the broadcast.
        sendBroadcast(intent, "com.samsung.android.knox.ppclient.permission.KNOX_PRIVACY_POLICY")
    }

    override fun onBackPressed() {
        // The default back handling finishes this activity, and then the splash flow is stepped
        // back.
        super.onBackPressed()
        SplashStepsHandler.goPrevious(this)
    }

    /**
     * Handles the check box selection and update button state based on the checkbox status
     */
    fun onCheckBoxClicked(view: View) {
        val agreeForSDPCheckBox = findViewById<CheckBox>(R.id.agreeToCrossBorderDataTransfer)
        val agreeTermsOfService = findViewById<CheckBox>(R.id.agreeToTermsOfService)

        val agreeButton = findViewById<Button>(R.id.button_agree)

        // The button is enabled only when both boxes are checked, and unchecking either one
        // disables it again.
        if (agreeForSDPCheckBox.isChecked && agreeTermsOfService.isChecked) {
            agreeButton.isEnabled = true
        } else {
            agreeButton.isEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)

        // GDPRManager is started before the static checks below, which choose the content layout
        // and the button label.
        GDPRManager(this).startUpdate()
        // The Turkey check comes first, so it wins over the GDPR/LGPD check when both hold.
        if (GDPRManager.isTurkeyPPCase()) {
            makeTurkeyPolicyText()
        } else if (GDPRManager.isGdprOrLgpd()) {
            makeGDPRText()
        } else {
            makeNonGDPRText()
        }

        val agreeButton = findViewById<Button>(R.id.button_agree)
        // In the GDPR/LGPD and Turkey cases the label becomes "continue", and otherwise the label
        // from the layout is kept.
        if (GDPRManager.isGdprOrLgpd() || GDPRManager.isTurkeyPPCase()) {
            agreeButton.setText(R.string.button_text_continue)
        }
        agreeButton.setOnClickListener {
            onClickAgreeButton()
        }
    }
}
