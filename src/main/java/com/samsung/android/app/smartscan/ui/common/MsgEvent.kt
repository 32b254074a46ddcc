package com.samsung.android.app.smartscan.ui.common

/**
 * What an EventToFragment posted on the EventBus asks its subscriber to do. The codes are Ints:
 * subscribers pick the codes they handle with a `when` that lets the others pass.
 */
object MsgEvent {
    const val EVENT_SHOW_PROFILE = 1
    const val EVENT_PROFILE_NAME_DIALOG_FOR_NEW_PROFILE = 2
    const val EVENT_SHOW_EXPORT_DIALOG = 3
    const val EVENT_SHOW_TEST_CONFIGURATION = 4
    const val EVENT_PROFILE_UPDATED = 5
    const val EVENT_ADFRULE_NAME_DIALOG_FOR_NEW_RULE = 6
    const val EVENT_ADF_SHOW_ACTIONS = 7
    const val EVENT_ADF_DELETE_A_RULE = 8
    const val EVENT_ADFACTION_NAME_DIALOG_FOR_NEW_ACTION = 9
    const val EVENT_ADF_DELETE_AN_ACTION = 10
    const val EVENT_ADF_EDIT_ACTION = 11
    const val EVENT_VOICE_QUERY = 12
}
