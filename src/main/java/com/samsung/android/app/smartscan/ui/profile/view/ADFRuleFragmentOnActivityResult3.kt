package com.samsung.android.app.smartscan.ui.profile.view

import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.samsung.android.app.smartscan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend inline fun ADFRuleFragment.onActivityResult3() {
    withContext(Dispatchers.IO) {
        // When the delete reports false, nothing else runs and no message is shown.
        val result = mADFRuleViewModel.deleteADFRuleAsync(mProfileKey, mADFRuleIdx).await()
        if (result) {
            mAdfViewModel.getADFRules(mProfileKey)
            withContext(Dispatchers.Main) {
                Toast.makeText(activity, resources.getString(R.string.toast_rule_deleted), Toast.LENGTH_SHORT).show()
                if (!isSubPane) {
                    activity?.finish()
                } else {
                    // Removes every back-stack entry down to and including the one named after
                    // this class; fragmentManager!! throws if it is null.
                    fragmentManager!!.popBackStack(this@onActivityResult3::class.java.simpleName,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
            }
        }
    }
}
