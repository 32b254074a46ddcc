/*
 * Public parser component: builds a NativeParser for a data format and delegates parsing to a
 * NativeParserProxy, which wraps each native result.
 */
package com.belritra.datacapture.parser

import com.belritra.datacapture.core.component.DataCaptureComponent
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.utils.json.convert.JsonConverter
import com.belritra.datacapture.parser.internal.module.NativeParser

class Parser(
  impl: NativeParser,
) : DataCaptureComponent, ParserProxy {

    private val proxy: NativeParserProxy = NativeParserProxy(impl)

    /*
     * Creates a parser for the specified data format using the data capture context.
     */
    companion object {
        // Passes the context's native implementation, so the parser is bound to that context.
        fun create(dataCaptureContext: DataCaptureContext, dataFormat: ParserDataFormat): Parser {
            return Parser(NativeParser.create(dataCaptureContext.impl(), dataFormat))
        }
    }

    /**
     * Serializes the map to a JSON string with JsonConverter before handing it to the native
     * parser.
     */
    fun setOptions(options: Map<String, Any>) {
        _impl().setOptions(
          JsonConverter.toJson(options)
        )

    }

    /**
     * Returns the proxy-cached ParsedData when one exists for the native result, otherwise a new
     * one.
     */
    fun parseString(data: String): ParsedData = proxy.parseString(data)

    fun _impl(): NativeParser = proxy.impl

}
