/*
 * Wraps a NativeParsedData and exposes its native fields as ParsedField wrappers.
 */
package com.belritra.datacapture.parser

import com.belritra.datacapture.parser.internal.module.NativeParsedData

class ParsedData(impl: NativeParsedData) : ParsedDataContract {

    private val dataProxy: NativeParsedDataProxy = NativeParsedDataProxy(impl)

    val fields: List<ParsedField>
        get() {
            return fieldsLazy.value
        }

    /**
     * Builds the wrappers on the first read of fields and keeps them, so later reads return the
     * same list and the same ParsedField objects.
     */
    private val fieldsLazy: Lazy<List<ParsedField>> = lazy {
        impl.fields.map { nativeParsedField ->
            ParsedField(nativeParsedField)
        }
    }

    private val fieldsByNameLazy: Lazy<Map<String, ParsedField>> = lazy {
      this.fields.associateBy { parsedField -> parsedField.name }
    }

    val impl: NativeParsedData
        @JvmName("_impl")
        get() = dataProxy.impl
}
