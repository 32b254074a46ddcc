package com.samsung.android.app.smartscan

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's start command: starts the app from its launcher and prints the first screen. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val activity = Screens.start()
        println("== " + activity.javaClass.simpleName)
        Screens.texts(activity).forEach { println(it) }
    }
}
