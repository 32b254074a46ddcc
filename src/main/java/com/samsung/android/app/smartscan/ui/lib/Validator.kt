/*
 * Checks a form value against rules read from either a bare regex or a JSON object with regex,
 * integer-bound and selection-count keys. makeValidator picks the parser, and createValidator
 * builds leaves for each rule group present and wraps them in a ValidatorMultiple that needs every
 * leaf to pass. The isSet flag only gates needsErrorMessage, so a leaf built for an absent bound
 * still runs in isValid. The leaves share toInteger to read numbers.
 */
package com.samsung.android.app.smartscan.ui.lib

import org.json.JSONObject

sealed class Validator(private val isSet: Boolean) {
    abstract fun isValid(value: Any): Boolean

    fun needsErrorMessage(value: Any): Boolean {
        return isSet && !isValid(value)
    }

    /**
     * A leaf lists only itself; ValidatorMultiple overrides this to expose its parts.
     */
    open fun getChildren(): Array<Validator> {
        return arrayOf<Validator>(this)
    }

    /**
     * Non-integral numbers are truncated, so 3.9 becomes 3. A string such as "1.5", or any other
     * type, yields null, which the int bound leaves treat as invalid.
     */
    fun toInteger(value: Any): Int? {
        if (value is Int) {
            return value
        }
        if (value is Number) {
            return value.toInt()
        }
        if (value is String) {
            try {
                return value.toInt()
            } catch (e: NumberFormatException) {
                return null
            }
        }
        return null
    }

    companion object {
        fun createValidator(jsonString: String): Validator {
            val jsonObject = JSONObject(jsonString)

            val validators: MutableList<Validator> = ArrayList()

            val hasRegex = jsonObject.has(REGEX)
            val hasIntMin = jsonObject.has(INT_MIN)
            val hasIntMax = jsonObject.has(INT_MAX)
            val hasMultiSelectionMin = jsonObject.has(MULTI_SELECT_MIN)
            val hasMultiSelectionMax = jsonObject.has(MULTI_SELECT_MAX)

            if (hasRegex) {
                validators.add(ValidatorRegex(jsonObject.getString(REGEX)))
            }
            if (hasIntMin || hasIntMax) {
                // A missing bound falls back to the Int extreme, so that side accepts any integer.
                // A bound that is not given keeps its flag false.
                var ref = jsonObject.optInt(INT_MIN, Int.MIN_VALUE)
                validators.add(ValidatorIntMin(hasIntMin, ref))
                ref = jsonObject.optInt(INT_MAX, Int.MAX_VALUE)
                validators.add(ValidatorIntMax(hasIntMax, ref))
            }
            if (hasMultiSelectionMin || hasMultiSelectionMax) {
                var ref = jsonObject.optInt(MULTI_SELECT_MIN, Int.MIN_VALUE)
                validators.add(ValidatorMultiSelectionMin(hasMultiSelectionMin, ref))
                ref = jsonObject.optInt(MULTI_SELECT_MAX, Int.MAX_VALUE)
                validators.add(ValidatorMultiSelectionMax(hasMultiSelectionMax, ref))
            }

            // An empty object like {} yields no leaves, so every value passes.
            return ValidatorMultiple(validators.toTypedArray())
        }

        fun makeValidator(validationCode: String): Validator {
            // Leading whitespace is ignored, so " {...}" is parsed as JSON. Anything else is used
            // whole as a regex.
            return if (validationCode.trim().startsWith('{')) {
                createValidator(validationCode)
            } else {
                ValidatorRegex(validationCode)
            }
        }

        private const val REGEX = "regex"
        private const val INT_MIN = "int_min"
        private const val INT_MAX = "int_max"
        private const val MULTI_SELECT_MIN = "multi_select_min"
        private const val MULTI_SELECT_MAX = "multi_select_max"
    }
}
