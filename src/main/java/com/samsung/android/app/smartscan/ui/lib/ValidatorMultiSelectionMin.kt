/*
 * Passes only a HashSet of at least ref elements; any other value type fails.
 */
package com.samsung.android.app.smartscan.ui.lib

import java.util.HashSet

class ValidatorMultiSelectionMin constructor(hasRef: Boolean, val ref: Int) :
    Validator(hasRef) {
    override fun isValid(value: Any): Boolean {
        return value is HashSet<*> && value.toArray().size >= ref
    }
}
