// Stand-in for the capture SDK (no registry serves it): makes the public ParsedData of an engine
// parse result.
package com.belritra.datacapture.parser.proxy.factory

import com.belritra.datacapture.parser.ParsedData
import com.belritra.datacapture.parser.internal.module.NativeParsedData

object ParsedDataFactory {
    fun create(impl: NativeParsedData): ParsedData = ParsedData(impl)
}
