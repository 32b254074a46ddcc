package com.samsung.android.app.smartscan.ui.common

import android.app.Activity
import android.app.SearchManager
import android.os.Bundle
import org.greenrobot.eventbus.EventBus

/**
 * The searchable activity of the app's search views: hands a spoken or submitted query to the
 * screen that shows the search view as EVENT_VOICE_QUERY, then closes.
 */
class VoiceResultHandlerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(SearchManager.QUERY)?.let {
            EventBus.getDefault().post(EventToFragment(MsgEvent.EVENT_VOICE_QUERY, it))
        }
        finish()
    }
}
