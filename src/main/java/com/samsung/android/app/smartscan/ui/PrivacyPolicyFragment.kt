/*
 * Shows the privacy policy as HTML in a WebView that is built in code and forms the whole fragment
 * view. The text comes from PPAgentManager's bundle when the agent is supported, returns a bundle,
 * and its pp_version is not -1. Otherwise the local content from GDPRManager is loaded. Links
 * tapped inside the page open in an external app through ACTION_VIEW instead of inside the
 * WebView.
 */
package com.samsung.android.app.smartscan.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.ui.common.utils.GDPRManager
import com.samsung.android.app.smartscan.ui.common.utils.PPAgentManager

class PrivacyPolicyFragment : Fragment() {
    private lateinit var gdprManager: GDPRManager
    private lateinit var mWebView: WebView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Both lateinit fields are set here, so onViewCreated, which runs afterwards, can use
        // them.
        gdprManager = GDPRManager(activity)
        mWebView = WebView(activity)
        mWebView.webViewClient = object : WebViewClient() {
            // Every navigation from the page is handed to another app. Returning true stops the
            // WebView from loading the URL itself, even when no app can open it.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(browserIntent)
                } catch (e: ActivityNotFoundException) {
                    SSLog.d(TAG, "Internet browser is not exist")
                    Toast.makeText(
                        context,
                        R.string.toast_internet_browser_not_exist,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return true
            }
        }
        return mWebView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context: Context = view.context
        // Both conditions must hold before the agent's text is considered; a null bundle falls
        // through to the local policy.
        if (PPAgentManager.isPPSupported(context) && PPAgentManager.getPPBundle() != null) {
            val ppBundle: Bundle = PPAgentManager.getPPBundle()
            // -1 marks the agent's default value. For example, pp_version -1 loads the local text,
            // while a version such as 3 loads pp_text.
            if (ppBundle.getInt("pp_version") != -1) {
                Log.d(TAG, "set PP from PPAgent")
                // The base URL and history URL are both null, so the string is loaded as raw HTML,
                // with UTF-8 declared in the MIME type.
                mWebView.loadDataWithBaseURL(
                    null,
                    ppBundle.getString("pp_text"),
                    "text/html; charset=UTF-8",
                    null,
                    null
                )
            } else {
                Log.d(TAG, "PPAgent available but got default value, use local PP")
                mWebView.loadDataWithBaseURL(
                    null, gdprManager.getContent(), "text/html; charset=UTF-8", null, null
                )
            }
        } else {
            Log.d(TAG, "PPAgent not supported or error in query")
            mWebView.loadDataWithBaseURL(
                null, gdprManager.getContent(), "text/html; charset=UTF-8", null, null
            )
        }
    }

    companion object {
        private val TAG = PrivacyPolicyFragment::class.java.simpleName
    }
}
