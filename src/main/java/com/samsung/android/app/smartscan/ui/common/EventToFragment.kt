package com.samsung.android.app.smartscan.ui.common

class EventToFragment(val eventCode: MsgEvent, val payload: Any? = null)
