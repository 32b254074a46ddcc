/*
 * Passes integers or integer strings that are at least ref; other values fail.
 */
package com.samsung.android.app.smartscan.ui.lib

class ValidatorIntMin constructor(hasRef: Boolean, val ref: Int) :
    Validator(hasRef) {
    override fun isValid(value: Any): Boolean {
        val intVal = toInteger(value)
        return intVal != null && intVal >= ref
    }
}
