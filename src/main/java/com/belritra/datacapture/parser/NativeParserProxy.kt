package com.belritra.datacapture.parser

import com.belritra.datacapture.common.proxy.cache.ProxyCache
import com.belritra.datacapture.common.proxy.cache.globalProxyCache
import com.belritra.datacapture.core.internal.sdk.component.NativeDataCaptureComponent
import com.belritra.datacapture.parser.internal.module.NativeParsedData
import com.belritra.datacapture.parser.internal.module.NativeParser
import com.belritra.datacapture.parser.proxy.factory.ParsedDataFactory

/**
 * Wraps a [NativeParser] and hands out cached [ParsedData] proxies for its results.
 */
class NativeParserProxy(
  private val nativeParser: NativeParser,
  private val proxyCache: ProxyCache = globalProxyCache()
) : ParserProxy {

  val impl: NativeParser
    get() = nativeParser

  /**
   * Obtained once, when the proxy is constructed.
   */
  private val component: NativeDataCaptureComponent = nativeParser.asDataCaptureComponent()

  /**
   * Parses the given string and returns the parsed data.
   *
   * @param data The string to be parsed.
   *
   * @return The parsed data.
   */
  fun parseString(data: String): ParsedData {
    // Every call parses again in native code. Only the wrapper below can be reused.
    val parsedData = nativeParser.parseString(data)
    // Reuses the proxy cached for this native object or creates a new one.
    return proxyCache.getOrPut(NativeParsedData::class, null, parsedData) {
      ParsedDataFactory.create(parsedData)
    }
  }
}
