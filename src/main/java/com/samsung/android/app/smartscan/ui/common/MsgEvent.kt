package com.samsung.android.app.smartscan.ui.common

/**
 * What an EventToFragment posted on the EventBus asks its subscriber to do. Plain Ints, so a
 * subscriber's `when` handles only the codes it cares about.
 */
object MsgEvent {
    const val EVENT_SHOW_PROFILE = 0
    const val EVENT_PROFILE_NAME_DIALOG_FOR_NEW_PROFILE = 1
    const val EVENT_SHOW_EXPORT_DIALOG = 2
    const val EVENT_SHOW_TEST_CONFIGURATION = 3
    const val EVENT_PROFILE_UPDATED = 4
    const val EVENT_ADFRULE_NAME_DIALOG_FOR_NEW_RULE = 5
    const val EVENT_ADF_SHOW_ACTIONS = 6
    const val EVENT_ADF_DELETE_A_RULE = 7
    const val EVENT_ADFACTION_NAME_DIALOG_FOR_NEW_ACTION = 8
    const val EVENT_ADF_DELETE_AN_ACTION = 9
    const val EVENT_ADF_EDIT_ACTION = 10
    const val EVENT_VOICE_QUERY = 11
}
