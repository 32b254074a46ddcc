package com.samsung.android.app.smartscan.ui.profile.view

import android.widget.Toast
import com.samsung.android.app.smartscan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend inline fun ADFRuleFragment.onActivityResult2(ruleName : String){
    withContext(Dispatchers.IO) {

        // Source and target profile are both mProfileKey, so the copy stays within the current
        // profile.
        val id = mAdfViewModel.duplicateADFRuleAsync(mProfileKey, mProfileKey, mADFRuleIdx, ruleName).await()

        // Toasts, finishing the activity and opening a fragment must happen on the main thread.
        withContext(Dispatchers.Main) {
            // An id of -1 means the duplication failed.
            if (id != -1) {
                Toast.makeText(
                    activity,
                    R.string.toast_new_adfrule_created,
                    Toast.LENGTH_SHORT
                ).show()
                if (!isSubPane) {
                    activity?.finish()
                }
                mFragmentController?.let { fc ->
                    ADFRuleFragment.showADFRuleFragment(fc, mProfileKey, id, ruleName)
                }
            } else {
                Toast.makeText(activity, "Something is wrong.", Toast.LENGTH_SHORT).show()
            }
        }

    }
}
