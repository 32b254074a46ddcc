/*
 * Wraps a NativeParsedField, forwarding name and impl through a NativeParsedFieldProxy.
 */
package com.belritra.datacapture.parser

import com.belritra.datacapture.core.utils.json.convert.JsonConverter
import com.belritra.datacapture.parser.internal.module.NativeParsedField

class ParsedField(impl: NativeParsedField) : ParsedFieldContract {

    private val fieldProxy: NativeParsedFieldProxy = NativeParsedFieldProxy(impl)
    /**
     * Decoded eagerly at construction. It must stay below fieldProxy, because impl reads
     * fieldProxy and initializers run in order.
     */
    val data: Any = JsonConverter.fromJson(this.impl.jsonData)

    val name: String
        get() = fieldProxy.name

    val impl: NativeParsedField
        @JvmName("_impl")
        get() = fieldProxy.impl
}
