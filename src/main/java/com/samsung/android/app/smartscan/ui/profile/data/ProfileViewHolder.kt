/*
 * Looks up the row's views once, when the holder is built; bindView fills them from a
 * ProfileListItem and stores its key. The click listener reads that key at click time, so a reused
 * holder reports the profile it shows now.
 */
package com.samsung.android.app.smartscan.ui.profile.data

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.common.EventToFragment
import com.samsung.android.app.smartscan.ui.common.MsgEvent
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MyViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * A profile row; a click asks the screen to show the profile (EVENT_SHOW_PROFILE with its key).
 */
class ProfileViewHolder(itemView: View) : MyViewHolder<ProfileListItem>(itemView) {
    private val title = itemView.findViewById<TextView>(android.R.id.title)
    private val iconFrame = itemView.findViewById<View>(R.id.icon_frame)
    private val icon = itemView.findViewById<ImageView>(android.R.id.icon)
    private val summary = itemView.findViewById<TextView>(android.R.id.summary)
    private val dateText = itemView.findViewById<TextView>(R.id.date_text)
    /**
     * Null until the first bind, so a click before then posts nothing.
     */
    private var mProfileKey: String? = null

    init {
        itemView.setOnClickListener {
            mProfileKey?.let {
                EventBus.getDefault().post(EventToFragment(MsgEvent.EVENT_SHOW_PROFILE, it))
            }
        }
    }

    override fun bindView(item: ProfileListItem, payload: Any?) {
        mProfileKey = item.mProfileKey
        title.text = item.mTitle
        summary.text = item.mSummary
        // The summary and the icon frame are GONE when absent, so the row takes no space for them.
        // The date is set even when null, which shows as empty text.
        summary.visibility = if (item.mSummary != null) View.VISIBLE else View.GONE
        icon.setImageDrawable(item.mIcon)
        iconFrame.visibility = if (item.mIcon != null) View.VISIBLE else View.GONE
        dateText.text = item.mDateTime
    }
}
