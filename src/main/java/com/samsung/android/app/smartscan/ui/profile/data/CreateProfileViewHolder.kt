/*
 * Sets up the row's click and enabled state once in init, and binding changes nothing.
 */
package com.samsung.android.app.smartscan.ui.profile.data

import android.view.View
import com.samsung.android.app.smartscan.ui.common.EventToFragment
import com.samsung.android.app.smartscan.ui.common.LicenseState
import com.samsung.android.app.smartscan.ui.common.MsgEvent
import com.samsung.android.app.smartscan.ui.lib.recyclerView.MyViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * The "create profile" row; a click asks the screen for the new profile's name.
 */
class CreateProfileViewHolder(itemView: View) : MyViewHolder<CreateProfileItem>(itemView) {
    init {
        itemView.setOnClickListener {
            EventBus.getDefault().post(EventToFragment(MsgEvent.EVENT_PROFILE_NAME_DIALOG_FOR_NEW_PROFILE))
        }
        // Read once when the holder is built; bindView does not refresh it, so a license change
        // shows only on newly created holders.
        itemView.isEnabled = LicenseState.INSTANCE.canEditProfile()
    }

    /**
     * No per-item data, so the row looks the same for every CreateProfileItem.
     */
    override fun bindView(item: CreateProfileItem, payload: Any?) {}
}
