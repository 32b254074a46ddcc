package com.samsung.android.app.smartscan.ui.profile.data

/**
 * One action of a rule, as its row shows it: the action's name and up to two inputs.
 */
class ADFActionListItem(
    val profileKey: String,
    val adfRuleIdx: Int,
    val adfActionIdx: Int,
    val mTitle: String,
    val mDescription: String?,
    val actionInput1: ADFActionInput?,
    val actionInput2: ADFActionInput?
)

/**
 * An action's input: title is a format string that shows the value, type is the stored entry's
 * RestrictionEntry type (TYPE_INTEGER for numbers).
 */
class ADFActionInput(val title: String, val value: String?, val description: String?, val type: Int)
