/*
 * Binds the tip list's header row, whose button dismisses every tip through the host activity's
 * TipsViewModel. The button is disabled when LicenseState disables tips and menus. bindView does
 * nothing because the header carries no data.
 */
package com.samsung.android.app.smartscan.ui.profile.data

import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.SmartScanApplication
import com.samsung.android.app.smartscan.ui.common.LicenseState
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MyViewHolder

class TipHeaderViewHolder(itemView: View) :
    MyViewHolder<TipHeaderItem>(
        itemView
    ) {
    private val dismissButton = itemView.findViewById<Button>(R.id.dismiss_all_button)

    init {
        itemView.findViewById<Button>(R.id.dismiss_all_button).setOnClickListener {
            val hostActivity = itemView.context

            // A click does nothing unless the view's context is an AppCompatActivity.
            if (hostActivity is AppCompatActivity) {
                // Using the activity as owner returns the TipsViewModel instance tied to that
                // activity.
                val model = ViewModelProvider(
                    hostActivity,
                    SmartScanApplication.viewModelFactory
                ).get(TipsViewModel::class.java)

                model.dismissAllTips()
            }
        }

        // This is checked only once, when the holder is created.
        if (LicenseState.INSTANCE.disableTipsAndMenus()) {
            dismissButton.isEnabled = false
        }
    }

    override fun bindView(item: TipHeaderItem, payload: Any?) {

    }

}
