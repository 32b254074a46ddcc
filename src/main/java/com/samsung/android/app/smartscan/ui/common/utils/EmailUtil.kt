/*
 * Picks the current locale's translation of an email body from an XML resource and unescapes it,
 * with one public getter per resource, and builds a share chooser limited to apps that handle
 * mailto links.
 */
package com.samsung.android.app.smartscan.ui.common.utils

import android.content.Context
import android.content.Intent
import android.content.res.XmlResourceParser
import android.net.Uri
import android.os.Parcelable
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.core.utils.SSLog
import org.xmlpull.v1.XmlPullParser
import java.util.Locale
import java.util.Stack

object EmailUtil {
    private val TAG = EmailUtil::class.simpleName as String
    private const val TAG_TRANSLATION = "translation"
    private const val ATTR_NAME = "name"

    /**
     * Collapses runs of spaces, drops real line breaks, then turns literal backslash-n,
     * backslash-t and backslash-quote into newline, tab and apostrophe; dropping line breaks first
     * means escaped ones survive while formatting breaks from the XML vanish.
     */
    private fun escapeString(target: String): String {
        var string = target.replace(" +".toRegex(), " ")
        string = string.replace("\n", "")
        string = string.replace("\\n", "\n")
        string = string.replace("\\t", "\t")
        string = string.replace("\\'", "'")
        return string
    }

    private fun getEmailContentByLocale(context: Context, xmlResId: Int): String {
        val locale = Locale.getDefault()
        val defaultLanguage: String = locale.language
        // For a ko_KR locale the two keys are "ko" and "ko-rKR".
        val defaultRegionLanguage: String = defaultLanguage + "-r" + locale.country
        var englishContent = ""
        var currentLocaleContent: String? = null
        var parser: XmlResourceParser? = null

        try {
            val xmlParser: XmlResourceParser = context.resources.getXml(xmlResId)
            parser = xmlParser
            xmlParser.next()
            var eventType: Int = xmlParser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && "translation" == xmlParser.name) {
                    val langTag = xmlParser.getAttributeValue(null, "name")
                    // Steps onto the tag's text so its content can be read.
                    xmlParser.next()
                    // English is kept as a fallback; a language-only match may still be replaced
                    // by a later region match, which ends the scan.
                    if (langTag == "en") {
                        englishContent = xmlParser.text
                    } else if (langTag == defaultLanguage) {
                        currentLocaleContent = xmlParser.text
                    } else if (langTag == defaultRegionLanguage) {
                        currentLocaleContent = xmlParser.text
                        break
                    }
                }
                eventType = xmlParser.next()
            }
        } catch (exception: Exception) {
            SSLog.w(TAG, "Error parsing email contents", exception)
        } finally {
            parser?.close()
        }
        if (currentLocaleContent != null) {
            currentLocaleContent = escapeString(currentLocaleContent)
        }
        englishContent = escapeString(englishContent)

        // With no matching translation and no "en" entry this returns an empty string.
        return currentLocaleContent ?: englishContent
    }

    fun getEmailContentShareLog(context: Context): String {
        return getEmailContentByLocale(context, R.xml.email_contents_share_log)
    }

    fun getEmailContentShareConfiguration(context: Context): String {
        return getEmailContentByLocale(context, R.xml.email_contents_share_configuration)
    }

    fun getEmailContentContactUs(context: Context): String {
        return getEmailContentByLocale(context, R.xml.email_contents_contact_us)
    }

    fun getEmailContentShareQRCode(context: Context): String {
        return getEmailContentByLocale(context, R.xml.email_contents_share_qr_code)
    }

    /**
     * Copies source once per app that answers a mailto SENDTO, pinned to that app's package.
     */
    fun createEmailOnlyChooser(source: Intent, chooserTitle: CharSequence, context: Context): Intent? {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")

        val emailApps = context.packageManager.queryIntentActivities(emailIntent, 0)
        val stack = Stack<Intent>()
        for (resInfo in emailApps) {
            val intentsDupe = Intent(source)
            intentsDupe.setPackage(resInfo.activityInfo.packageName)
            stack.add(intentsDupe)
        }
        return if (!stack.isEmpty()) {
            // The last copy becomes the chooser target and the rest are offered as initial
            // intents; null means no email app is installed.
            val chooserIntent = Intent.createChooser(stack.pop(), chooserTitle)
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, stack.toArray(arrayOfNulls<Parcelable>(stack.size)))
            chooserIntent
        } else {
            SSLog.d(TAG, "Email app is not exist in this device.")
            null
        }
    }
}
