// Stand-in for the capture SDK (no registry serves it): keeps one public proxy per engine object,
// so the same engine object always comes back as the same proxy.
package com.belritra.datacapture.common.proxy.cache

import java.util.WeakHashMap
import kotlin.reflect.KClass

class ProxyCache {
    private val proxies = HashMap<Pair<KClass<*>, Any?>, WeakHashMap<Any, Any?>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> getOrPut(type: KClass<*>, key: Any?, native: Any, create: () -> T): T =
        proxies.getOrPut(type to key) { WeakHashMap() }.getOrPut(native) { create() } as T
}

private val global = ProxyCache()

fun globalProxyCache(): ProxyCache = global
