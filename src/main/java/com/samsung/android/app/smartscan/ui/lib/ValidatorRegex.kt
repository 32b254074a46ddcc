/*
 * Requires the whole of value.toString() to match, so the pattern "b" rejects "abc".
 */
package com.samsung.android.app.smartscan.ui.lib

class ValidatorRegex constructor(private val regex: String) : Validator(true) {
    override fun isValid(value: Any): Boolean {
        return regex.toRegex().matches(value.toString())
    }
}
