/*
 * Carries one MsgEvent code and an optional payload over the EventBus.
 */
package com.samsung.android.app.smartscan.ui.common

class EventToFragment(val eventCode: Int, val payload: Any? = null)
