/*
 * Passes only a HashSet of at most ref elements; a List or any other type fails.
 */
package com.samsung.android.app.smartscan.ui.lib

import java.util.HashSet

class ValidatorMultiSelectionMax constructor(hasRef: Boolean, val ref: Int) :
    Validator(hasRef) {
    override fun isValid(value: Any): Boolean {
        return value is HashSet<*> && value.toArray().size <= ref
    }
}
