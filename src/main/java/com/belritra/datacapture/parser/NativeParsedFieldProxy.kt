/*
 * Holds a NativeParsedField and passes its name and the object itself through, for ParsedField to
 * forward.
 */
package com.belritra.datacapture.parser

import com.belritra.datacapture.common.proxy.cache.ProxyCache
import com.belritra.datacapture.common.proxy.cache.globalProxyCache
import com.belritra.datacapture.parser.internal.module.NativeParsedField

class NativeParsedFieldProxy (
  private val nativeParsedField: NativeParsedField,
  private val proxyCache: ProxyCache = globalProxyCache()
) : ParsedFieldContract {

  val impl: NativeParsedField
    get() = nativeParsedField

  /**
   * Reads the name from the native field on every access, without caching.
   */
  val name: String
    get() {
      return nativeParsedField.name
    }
}
