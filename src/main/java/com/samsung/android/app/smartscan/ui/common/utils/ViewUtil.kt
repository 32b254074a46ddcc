/*
 * View helpers that check layout direction and orientation, turn placeholders in format strings
 * into clickable links, and enable or disable a whole view tree. makeLinkedText builds the spanned
 * text, and setLinkedText puts it on a TextView together with the movement method that lets the
 * spans take taps.
 */
package com.samsung.android.app.smartscan.ui.common.utils

import android.content.Context
import android.content.res.Configuration
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import java.util.Locale

object ViewUtil {

    /**
     * Computed on each read from the current default locale, so it follows locale changes.
     */
    val sIsRTL: Boolean
        get() = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

    /** The collapsing app bar expands only in portrait. */
    fun isAppBarExpandable(context: Context): Boolean {
        return context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
    }

    /** A text put into a format string in place of its %n$s; with onClick it is a link. */
    class SpannableText(@StringRes val textRes: Int, val onClick: (() -> Unit)? = null)

    /**
     * Placeholders match by position: the first text fills %1$s and the second fills %2$s. A text
     * whose placeholder the format lacks is skipped, and only the first occurrence of a
     * placeholder is replaced. Example: "Read %1$s" with one linked text "terms" gives "Read
     * terms", with the span over indexes 5 to 10, end exclusive.
     */
    fun makeLinkedText(context: Context, @StringRes formatRes: Int, vararg texts: SpannableText): CharSequence {
        val format = context.getString(formatRes)
        val result = SpannableStringBuilder(format)
        texts.forEachIndexed { index, text ->
            val placeholder = "%${index + 1}\$s"
            val start = result.indexOf(placeholder)
            if (start < 0) {
                return@forEachIndexed
            }
            val value = context.getString(text.textRes)
            result.replace(start, start + placeholder.length, value)
            text.onClick?.let { onClick ->
                result.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick()
                    }
                }, start, start + value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return result
    }

    fun setLinkedText(textView: TextView, @StringRes formatRes: Int, vararg texts: SpannableText) {
        textView.text = makeLinkedText(textView.context, formatRes, *texts)
        // Without LinkMovementMethod the ClickableSpans are drawn but ignore taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Both functions compile to the same JVM method signature, so the extension needs its own JVM
     * name.
     */
    @JvmName("setLinkedTextOf")
    fun TextView.setLinkedText(@StringRes formatRes: Int, vararg texts: SpannableText) {
        setLinkedText(this, formatRes, *texts)
    }

    fun setViewAndChildrenEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setViewAndChildrenEnabled(view.getChildAt(i), enabled)
            }
        }
    }
}
