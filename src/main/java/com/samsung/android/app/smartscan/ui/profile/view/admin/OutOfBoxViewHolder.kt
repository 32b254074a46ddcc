/*
 * Shows a message card whose text carries a tappable contact-us link. The spannable text is built
 * once at construction, and only when the view's context is an AppCompatActivity. bindView does
 * nothing, so every bind keeps that text.
 */
package com.samsung.android.app.smartscan.ui.profile.view.admin

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.ContactUsActivity
import com.samsung.android.app.smartscan.ui.common.utils.ThemeUtil
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MyViewHolder

class OutOfBoxViewHolder(itemView: View) : MyViewHolder<OutOfBoxItem>(itemView) {
    init {
        // The link only works when hosted in an activity
        if (itemView.context is AppCompatActivity) showLink()
    }

    private fun showLink() {
        val context: Context = itemView.context

        val description = context.getString(R.string.description_admin_out_of_box)
        val subLinkMessage = context.getString(R.string.link_text_contact_us)
        // The link text is inserted into the description template, so the span range below is
        // found by searching the formatted result.
        val formatMessage = String.format(description, subLinkMessage)
        val spannable = SpannableStringBuilder(formatMessage)
        // The first occurrence of the link text marks the clickable range.
        val start = spannable.indexOf(subLinkMessage)
        val end = start + subLinkMessage.length
        val myClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ContactUsActivity.startActivity(context)
            }
        }
        spannable.setSpan(myClickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        itemView.findViewById<TextView>(R.id.message_card_text).apply {
            text = spannable
            // Keeps a tap from painting a highlight behind the link.
            highlightColor = Color.TRANSPARENT
            setLinkTextColor(ThemeUtil.getColorResCompat(context, android.R.attr.colorPrimaryDark))
            // Without LinkMovementMethod the ClickableSpan receives no taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Nothing to bind; the card text is fixed in init.
     */
    override fun bindView(item: OutOfBoxItem, payload: Any?) {}
}
