/*
 * Resolves theme attributes and resources into resource ids or colour ints, and each lookup
 * resolves references through a fresh TypedValue. getResCompat and getAttr fall back when the
 * attribute does not resolve to a resource id. getColorResCompat also caches its results by theme
 * and attribute.
 */
package com.samsung.android.app.smartscan.ui.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.TypedValue
import androidx.core.content.ContextCompat
import java.util.WeakHashMap

/** This class contains methods that manage theming. */
object ThemeUtil {
    const val TAG = "ThemeUtil"

    fun getValue(context: Context, res: Int): TypedValue {
        val value = TypedValue()
        // Passing true follows references, so the value holds final data rather than another
        // reference.
        context.resources.getValue(res, value, true)
        return value
    }

    fun getResCompat(context: Context, id: Int, defaultValue: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(id, value, true)
        // A resourceId of 0 means the attribute is missing or resolved to a literal value rather
        // than a resource.
        if (value.resourceId == 0) {
            return defaultValue
        }

        return value.resourceId
    }

    fun getAttr(context: Context, attr: Int, fallbackAttr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        if (value.resourceId == 0) {
            return fallbackAttr
        }

        // Returns the attribute itself, not the resolved id, so the caller still has to resolve
        // it.
        return attr
    }

    private val mColorMap = WeakHashMap<String, Int>()

    @SuppressLint("ResourceAsColor")
    fun getColorResCompat(context: Context, id: Int): Int {
        // The key joins the theme hash and the id, for example theme hash 12345 and id 7 give
        // "12345:7", so the same id is cached separately for each theme.
        val key = context.theme.hashCode().toString() + ":" + id
        if (mColorMap.containsKey(key))
            return mColorMap[key]!!

        val value = TypedValue()
        context.theme.resolveAttribute(id, value, true)
        // A literal colour is the value itself; only a colour reference is looked up.
        val result = if (value.resourceId == 0) value.data else ContextCompat.getColor(context, value.resourceId)
        mColorMap[key] = result

        return result
    }

    fun getResourceId(
        typedArray: TypedArray,
        index: Int,
        fallbackIndex: Int,
        defaultValue: Int
    ): Int {
        // Tries index first, then fallbackIndex, then defaultValue.
        return typedArray.getResourceId(index, typedArray.getResourceId(fallbackIndex, defaultValue))
    }
}
