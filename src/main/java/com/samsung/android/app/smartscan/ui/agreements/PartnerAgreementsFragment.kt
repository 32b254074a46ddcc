/*
 * Shows a screen with two underlined text links, each of which opens an external web page in a
 * browser app. onCreateView inflates the layout, then onViewCreated underlines both TextViews and
 * attaches click listeners that pass a page address to startBrowserApp. If no activity can handle
 * the view intent, a debug log line and a short toast replace the launch.
 */
package com.samsung.android.app.smartscan.ui.agreements

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.utils.SSLog

class PartnerAgreementsFragment : Fragment() {
    companion object {
        private val TAG = PartnerAgreementsFragment::class.java.simpleName
    }

    private fun startBrowserApp(context: Context?, uri: String) {
        // A null context, for example after the fragment is detached, makes the click do nothing.
        context ?: return
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            )
        } catch (e: ActivityNotFoundException) {
            SSLog.d(TAG, "Internet browser is not exist")
            Toast.makeText(context, R.string.toast_internet_browser_not_exist,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, parent, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_partner_agreements, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val privacyPolicy = view.findViewById<TextView>(
            R.id.text_belritra_privacy_policy
        )
        privacyPolicy.run {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                // The fragment's context is read at click time, so it may be null, which
                // startBrowserApp handles.
                startBrowserApp(this@PartnerAgreementsFragment.context, "https://www.belritra.com/kc-privacy/")
            }
        }
        view.findViewById<TextView>(
            R.id.text_belritra_terms_and_conditions
        ).run {
            // This builds on the first link's flags, which already include the underline from the
            // earlier step.
            paintFlags = privacyPolicy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                startBrowserApp(this@PartnerAgreementsFragment.context, "https://www.belritra.com/kc-eula/")
            }
        }
    }
}
