/*
 * ANDs its children and stops at the first failure; an empty array accepts every value.
 * getChildren returns the array itself.
 */
package com.samsung.android.app.smartscan.ui.lib

class ValidatorMultiple constructor(private val validators: Array<Validator>) :
    Validator(true) {
    override fun getChildren(): Array<Validator> {
        return validators
    }

    override fun isValid(value: Any): Boolean {
        for (v: Validator in validators) {
            if (!v.isValid(value)) {
                return false
            }
        }
        return true
    }
}
