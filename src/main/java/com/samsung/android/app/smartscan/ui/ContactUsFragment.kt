/*
 * Builds the trial license contact screen. onCreateView inflates the layout, then onViewCreated
 * sets the title, turns parts of the description into tappable spans, and wires two buttons. The
 * contact button and two of the spans open web pages through startBrowserApp. The share button
 * builds a plain-text email from a template filled with the product name and the same three pages.
 */
package com.samsung.android.app.smartscan.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.common.utils.EmailUtil
import com.samsung.android.app.smartscan.ui.common.utils.ThemeUtil
import com.samsung.android.app.smartscan.ui.common.utils.ViewUtil

/**
 * Shows options for getting in touch about a trial license.
 */
class ContactUsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_contact_us, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val productName: CharSequence = getString(R.string.app_name)
        view.findViewById<TextView>(R.id.title).apply {
            // The title string resource takes the app name as its only format argument.
            text = getString(R.string.title_contact_us_thanks, productName)
        }

        // Must run after inflation, since it looks up the description TextView inside the given
        // view.
        makeSpanningText(view)

        view.findViewById<Button>(R.id.button_contact_us).apply {
            setOnClickListener {
                startBrowserApp(this@ContactUsFragment.context, "https://www.vendor.example/solutions/it-solutions/capture#product-get-started")
            }
        }

        view.findViewById<Button>(R.id.button_share).apply {
            setOnClickListener {
                shareViaEmail()
            }
        }
    }

    private fun makeSpanningText(view: View) {
        // Each SpannableText names a string resource placed into the description template. The two
        // with a lambda become links that open a page, while the app-name one has no click action.
        val htmlText = ViewUtil.makeLinkedText(view.context,
                R.string.description_admin_contact_us,
                ViewUtil.SpannableText(R.string.app_name),
                ViewUtil.SpannableText(R.string.link_text_trial_license) {
                    startBrowserApp(context, "https://docs.vendor.example/admin/capture/faqs.htm#faq-trial-license")
                },
                ViewUtil.SpannableText(R.string.link_text_samsung_knox_support) {
                    startBrowserApp(context, "https://www.vendor.example/support")
                }
        )
        val textView = view.findViewById<TextView>(R.id.description_admin_contact)
        textView.apply {
            text = htmlText
            // A transparent highlight keeps a tapped span from being painted with a background.
            highlightColor = Color.TRANSPARENT
            // context!! throws if the fragment is detached, so this must only run while the view
            // is attached, as it is from onViewCreated.
            setLinkTextColor(ThemeUtil.getColorResCompat(this@ContactUsFragment.context!!, android.R.attr.colorPrimaryDark))
            // Without LinkMovementMethod, taps on the clickable spans are not dispatched to their
            // handlers.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun shareViaEmail() {
        val productName = activity!!.getString(R.string.app_name)
        val emailSubject = activity!!.getString(R.string.email_subject_contact_us, productName)
        var emailBody = EmailUtil.getEmailContentContactUs(context!!)
        val knoxCaptureString = activity!!.getString(R.string.product_name)
        // The template is filled in order: product name twice, then the three page addresses. If
        // it has more placeholders than these five arguments, String.format throws; extra
        // arguments are ignored.
        emailBody = String.format(
                emailBody,
                knoxCaptureString,
                knoxCaptureString,
                "https://www.vendor.example/solutions/it-solutions/capture#product-get-started",
                "https://docs.vendor.example/admin/capture/faqs.htm#faq-trial-license",
                "https://www.vendor.example/support"
        )
        // An empty recipient list leaves the address for the user to fill in the email app.
        val recipients = arrayOf<String>()
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_EMAIL, recipients)
            putExtra(Intent.EXTRA_SUBJECT, emailSubject)
            putExtra(Intent.EXTRA_TEXT, emailBody)
        }
        val chooserIntent = EmailUtil.createEmailOnlyChooser(emailIntent, "Sending email...",
                context!!)
        // A null chooser is treated as no email client being installed, so a toast is shown
        // instead.
        if (chooserIntent != null) {
            context!!.startActivity(chooserIntent)
        } else {
            Toast.makeText(context, R.string.toast_email_client_not_exist, Toast.LENGTH_SHORT).show()
        }
    }

    private fun startBrowserApp(context: Context?, url: String) {
        try {
            // When context is null, nothing starts and no toast appears.
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            SSLog.d(TAG, "Internet browser is not exist")
            Toast.makeText(context, R.string.toast_internet_browser_not_exist, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * simpleName is nullable, so the cast forces a non-null tag.
         */
        private val TAG = ContactUsFragment::class.simpleName as String
    }
}
