package com.samsung.android.app.smartscan.ui.profile.view

import android.view.View
import com.samsung.android.app.smartscan.ui.common.EventToFragment
import com.samsung.android.app.smartscan.ui.common.MsgEvent
import com.samsung.android.app.smartscan.ui.profile.data.ADFActionInput
import com.samsung.android.app.smartscan.ui.profile.data.ADFActionListItem
import com.samsung.android.app.smartscan.ui.profile.data.ADFRuleViewModel
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref

/** A tap on an action's first input asks ADFRuleFragment to edit input 0 of the item. */
internal class ActionOneClickListener(
    value: Ref.ObjectRef<String?>, title: String, input: ADFActionInput,
    holder: ADFRuleFragment.ADFActionViewHolder, vm: ADFRuleViewModel, private val item: ADFActionListItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.getDefault().post(EventToFragment(MsgEvent.EVENT_ADF_EDIT_ACTION, Pair(item, 0)))
    }
}

/** A tap on an action's second input asks ADFRuleFragment to edit input 1 of the item. */
internal class ActionTwoClickListener(
    value: Ref.ObjectRef<String?>, title: String, input: ADFActionInput,
    holder: ADFRuleFragment.ADFActionViewHolder, vm: ADFRuleViewModel, private val item: ADFActionListItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.getDefault().post(EventToFragment(MsgEvent.EVENT_ADF_EDIT_ACTION, Pair(item, 1)))
    }
}

/** The "add action" row asks ADFRuleFragment to offer the actions to add. */
internal object CreateAdfActionClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.getDefault().post(EventToFragment(MsgEvent.EVENT_ADFACTION_NAME_DIALOG_FOR_NEW_ACTION))
    }
}
