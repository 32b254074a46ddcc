/*
 * Reads four activity transition animation ids once, when the object is first used. Each id comes
 * by reflection from static fields of the platform's internal anim class, and the app's fade_in or
 * fade_out is the fallback for each. Class.forName sits outside any try, so a missing class makes
 * the object's initialization fail.
 */
package com.samsung.android.app.smartscan.ui.common.utils

import com.samsung.android.app.smartscan.R

object AnimUtil {
    /**
     * the animation internal resources.
     * because these values are private, we get them by reflection.
     */
     val activityOpenEnterAnim: Int
     val activityOpenExitAnim: Int
     val activityCloseEnterAnim: Int
    val activityCloseExitAnim: Int

    init {
        val animClass = Class.forName("com.android.internal.R\$anim")

        activityOpenEnterAnim = getFieldValue(
            animClass, "samsung_activity_open_enter", R.anim.fade_in) as Int
        activityOpenExitAnim = getFieldValue(
            animClass, "samsung_activity_open_exit", R.anim.fade_out) as Int
        activityCloseEnterAnim =getFieldValue(
            animClass, "samsung_activity_close_enter", R.anim.fade_in) as Int
        activityCloseExitAnim = getFieldValue(
            animClass, "samsung_activity_close_exit", R.anim.fade_out) as Int
    }

    private fun getFieldValue(classType: Class<*>, fieldName: String, defValue: Any): Any {
        try {
            val field = classType.getDeclaredField(fieldName)
            field.isAccessible = true
            // A static field needs no instance, so null is passed as the receiver.
            return field.get(null)
        } catch (e: java.lang.Exception) {
            // Only these three reflection failures fall back to the default; any other exception
            // is rethrown and aborts initialization.
            if (e is NoSuchFieldException
                || e is IllegalArgumentException
                || e is IllegalAccessException) {
                return defValue
            }
            throw e
        }
    }
}
