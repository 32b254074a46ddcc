/*
 * Holds a NativeParsedData and exposes it unchanged through impl; ParsedData reaches its native
 * object through this proxy.
 */
package com.belritra.datacapture.parser

import com.belritra.datacapture.common.proxy.cache.ProxyCache
import com.belritra.datacapture.common.proxy.cache.globalProxyCache
import com.belritra.datacapture.parser.internal.module.NativeParsedData

class NativeParsedDataProxy(
  private val nativeParsedData: NativeParsedData,
  private val proxyCache: ProxyCache = globalProxyCache()
) : ParsedDataContract {

    val impl: NativeParsedData
        get() = nativeParsedData
}
