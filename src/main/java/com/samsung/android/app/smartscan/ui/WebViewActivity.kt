/*
 * Opens a URL in an external viewer, or shows it in this activity when no viewer exists.
 * startWebActivity first tries an implicit ACTION_VIEW intent. If that throws
 * ActivityNotFoundException, it shows a toast and relaunches the same URI as the data of an
 * explicit intent to this activity. onCreate reads that data back and loads it into a WebView that
 * fills the screen.
 */
package com.samsung.android.app.smartscan.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.utils.SSLog

class WebViewActivity : AppCompatActivity() {
    companion object {
        private val TAG = WebViewActivity::class.simpleName as String
        fun startWebActivity(context: Context, uri: String) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                context.startActivity(intent)
            } catch (noActivityFound: ActivityNotFoundException) {
                SSLog.d(TAG, "Internet browser is not exist")
                Toast.makeText(context, R.string.toast_internet_browser_not_exist, Toast.LENGTH_SHORT)
                    .show()
                // No browser available, show the page in the in-app WebView instead
                val webViewIntent = Intent(context, WebViewActivity::class.java)
                // The URI travels as the intent data because that is the field onCreate reads.
                webViewIntent.data = Uri.parse(uri)
                context.startActivity(webViewIntent)
            }
        }
    }

    private lateinit var mWebView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webIntent = intent
        val data = webIntent.data
        mWebView = WebView(this)
        // With no data the WebView stays blank.
        data?.let {
            mWebView.loadUrl(it.toString())
        }
        // The WebView is created in code and set directly as the content view, with no layout
        // resource.
        setContentView(mWebView)
    }
}
