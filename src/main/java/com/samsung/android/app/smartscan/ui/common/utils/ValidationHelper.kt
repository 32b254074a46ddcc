/*
 * Builds one user-facing error message for a new value by asking each child of a validator whether
 * that value fails its check. Every failing child of a known type overwrites the message, so the
 * message from the last failing child is returned. If no child fails, the result is an empty
 * string.
 */
package com.samsung.android.app.smartscan.ui.common.utils

import android.content.Context
import com.samsung.android.app.smartscan.R
import com.samsung.android.app.smartscan.ui.lib.Validator
import com.samsung.android.app.smartscan.ui.lib.ValidatorIntMax
import com.samsung.android.app.smartscan.ui.lib.ValidatorIntMin
import com.samsung.android.app.smartscan.ui.lib.ValidatorMultiSelectionMax
import com.samsung.android.app.smartscan.ui.lib.ValidatorMultiSelectionMin
import com.samsung.android.app.smartscan.ui.lib.ValidatorRegex

object ValidationHelper {

    fun getErrorMessage(context: Context, validator: Validator, newValue: Any): String {
        var errorMessage = ""

        for (chain in validator.getChildren()) {
            if (chain.needsErrorMessage(newValue)) {
                when (chain) {
                    is ValidatorIntMin -> {
                        errorMessage = context.getString(R.string.error_invalid_integer)
                    }

                    is ValidatorIntMax -> {
                        // Formats the maximum limit from chain.ref into the message.
                        errorMessage = context.getString(R.string.error_maximum_integer, chain.ref)
                        // Empty input gets the empty-field message instead of the maximum-limit
                        // one.
                        if(newValue == "") {
                            errorMessage = context.getString(R.string.error_filed_is_empty)
                        }
                    }

                    is ValidatorMultiSelectionMin -> {
                        errorMessage = context.resources.getString(R.string.error_select_at_least, chain.ref)
                    }

                    is ValidatorMultiSelectionMax -> {
                        // chain.ref picks the plural form and is also the format argument, so a
                        // ref of 1 selects the singular wording.
                        errorMessage = context.resources.getQuantityString(R.plurals.error_select_up_to, chain.ref, chain.ref)
                    }

                    is ValidatorRegex -> {
                        errorMessage = context.getString(R.string.error_invalid_string)
                    }

                    else -> {}
                }
            }
        }

        return errorMessage
    }
}
