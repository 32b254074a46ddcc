/*
 * Loads action names on a background dispatcher, then switches to the main thread to show an
 * action chooser for the fragment's profile. Any dialog already under the shared tag is replaced,
 * so only one chooser is open at a time.
 */
package com.samsung.android.app.smartscan.ui.profile.view

import com.samsung.android.app.smartscan.ui.common.Constants
import com.samsung.android.app.smartscan.ui.profile.view.dialog.AddActionsDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val DIALOG_TAG = "dialog"

internal class ShowActionChooserDialogTask(private val fragment: ADFRuleFragment) {

    suspend fun run() {
        withContext(Dispatchers.Default) {
            val actionNames = fragment.mADFRuleViewModel.getActionNamesAsync().await()
            withContext(Dispatchers.Main) {
                // Committing a transaction after state is saved throws, and a detached fragment
                // has no manager, so the dialog is dropped in either case.
                if (!fragment.isAdded || fragment.isStateSaved) return@withContext
                val transaction = fragment.fragmentManager!!.beginTransaction()
                val prev =
                        fragment.fragmentManager!!.findFragmentByTag(DIALOG_TAG)
                if (prev != null) {
                    transaction.remove(prev)
                }
                // A back press pops this transaction, which closes the chooser.
                transaction.addToBackStack(null)
                val newFragment =
                        AddActionsDialogFragment.newInstance(
                                fragment.mProfileKey,
                                actionNames
                        )
                // request code delivered back to this fragment with the chosen actions
                newFragment.setTargetFragment(
                        fragment,
                        Constants.REQUEST_CODE_ADF_ADD_ACTIONS
                )
                newFragment.show(transaction, DIALOG_TAG)
            }
        }
    }

}
