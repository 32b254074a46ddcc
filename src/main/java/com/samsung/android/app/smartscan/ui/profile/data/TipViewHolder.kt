/*
 * Binds a Tip into a card row of a shared recycler list and wires its two buttons. The action
 * button calls the tip's own action lambda. The dismiss button gets the activity-scoped
 * TipsViewModel through the app's factory and asks it to dismiss the tip. Views are looked up once
 * when the holder is made, and bindView refills them on every bind.
 */
package com.samsung.android.app.smartscan.ui.profile.data

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.SmartScanApplication
import com.samsung.android.app.smartscan.domain.model.Tip
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MyViewHolder

/**
 * A tip card: its action button runs the tip's action, the dismiss button removes the tip for good.
 */
class TipViewHolder(itemView: View) : MyViewHolder<Tip>(itemView) {
    private val icon = itemView.findViewById<ImageView>(android.R.id.icon)
    private val title = itemView.findViewById<TextView>(android.R.id.title)
    private val description = itemView.findViewById<TextView>(android.R.id.summary)
    private val actionButton = itemView.findViewById<Button>(R.id.tip_action_button)
    private val dismissButton = itemView.findViewById<Button>(R.id.tip_dismiss_button)

    override fun bindView(item: Tip, payload: Any?) {
        icon.setImageResource(item.mIconResId)
        title.text = item.mTitle
        description.text = item.mDescription
        actionButton.text = item.mActionText
        // An empty action text hides the button, so a tip with no action shows only the dismiss
        // button.
        actionButton.visibility = if (item.mActionText.isEmpty()) View.GONE else View.VISIBLE
        // Both listeners are set again on each bind, so a recycled card always acts on the item
        // last bound to it.
        actionButton.setOnClickListener { item.mAction() }
        dismissButton.setOnClickListener {
            // If the view's context is anything other than an AppCompatActivity, the dismiss tap
            // is ignored.
            val activity = itemView.context
            // The screen's own TipsViewModel: scoped to the host activity.
            if (activity is AppCompatActivity) {
                ViewModelProvider(activity, SmartScanApplication.viewModelFactory)
                    .get(TipsViewModel::class.java).dismissTip(item)
            }
        }
    }
}
