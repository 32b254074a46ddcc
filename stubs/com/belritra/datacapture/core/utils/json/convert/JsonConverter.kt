// Stand-in for the capture SDK (no registry serves it): converts between JSON text and Kotlin
// values (maps, lists, strings, numbers, booleans), on org.json.
package com.belritra.datacapture.core.utils.json.convert

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

object JsonConverter {
    fun toJson(value: Map<String, Any>): String = JSONObject(value).toString()

    fun fromJson(json: String): Any = convert(JSONTokener(json).nextValue())

    private fun convert(value: Any): Any = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { convert(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { convert(value.get(it)) }
        else -> value
    }
}
