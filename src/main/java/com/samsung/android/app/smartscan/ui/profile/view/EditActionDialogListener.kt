/*
 * Handles the edit-text dialog for one input of an ADF rule action. Confirming writes the entered
 * text into that input, then reloads the rule's detail. The rule and action indices come from Ref
 * holders and are read at click time, so later changes to them are used. One integer check on the
 * item picks both the keyboard and the validator, and a null item gets the Constants fallbacks.
 */
package com.samsung.android.app.smartscan.ui.profile.view

import android.content.RestrictionEntry
import android.text.InputType
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.common.dialog.EditTextDialog
import com.samsung.android.app.smartscan.ui.common.dialog.EditTextDialogFragment
import com.samsung.android.app.smartscan.ui.profile.data.ADFActionInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class EditActionDialogListener(
    private val fragment: ADFRuleFragment,
    private val ruleIndex: Ref.IntRef,
    private val actionIndex: Ref.IntRef,
    private val inputIndex: Int,
    private val item: ADFActionInput?
) : EditTextDialogFragment.DialogButtonClickListener {

    override fun onPositiveButtonClicked(dialog: EditTextDialog) {
        val newText = dialog.text
        // GlobalScope is not tied to the fragment's lifecycle, so the write and the reload
        // continue even after the dialog or fragment is gone.
        GlobalScope.launch { // launch new coroutine in background and continue
            withContext(Dispatchers.Default) {
                fragment.mADFRuleViewModel
                    .updateActionInfoToADFAsync(
                        fragment.mProfileKey,
                        ruleIndex.element,
                        actionIndex.element,
                        inputIndex,
                        newText
                    )
                    .await()
                // This runs only after await returns, so the reload sees the new value; if the
                // update throws, the reload is skipped.
                fragment.mADFRuleViewModel.getADFRuleDetail(
                    fragment.mProfileKey,
                    fragment.mADFRuleIdx
                )
            }
        }
    }

    override fun setInputType(): Int {
        // Only a non-null integer item gets a numeric keyboard.
        return if (item != null && item.type == RestrictionEntry.TYPE_INTEGER) {
            InputType.TYPE_CLASS_NUMBER
        } else {
            Constants.INVALID_INPUT_TYPE_EDIT_DIALOG
        }
    }

    override fun setValidator(): Int {
        // The same integer check picks the validator.
        return if (item != null && item.type == RestrictionEntry.TYPE_INTEGER) {
            R.string.validator_integer_min_0
        } else {
            Constants.INVALID_VALIDATOR_FOR_EDIT_DIALOG
        }
    }
}
