package com.samsung.android.app.smartscan

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import com.samsung.android.app.smartscan.core.utils.SSLog
import com.samsung.android.app.smartscan.profile.ProfileConstants
import com.samsung.android.honeyboard.plugins.Plugin
import com.samsung.android.honeyboard.plugins.board.PluginBoardCallback
import com.samsung.android.honeyboard.plugins.board.wrapper.PluginBoardCallbackWrapper
import java.util.function.Consumer

/**
 * The keyboard plugin: the keyboard that hosts it binds it and hands over its board callback, and
 * starts it from its scan button, which launches a scan. Keystroke output reaches the keyboard
 * through the callback.
 */
class ImePluginService : Service(), Plugin {

    /** What a binding keyboard gets: it accepts the keyboard's board callback. */
    private class BoardBinder : Binder(), Consumer<PluginBoardCallback> {
        override fun accept(callback: PluginBoardCallback) {
            board = PluginBoardCallbackWrapper(callback)
        }
    }

    override fun onBind(intent: Intent?): IBinder = BoardBinder()

    override fun onUnbind(intent: Intent?): Boolean {
        board = null
        return false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        SSLog.d(TAG, "scan button of the keyboard")
        startActivity(Intent(this, LaunchScanActivity::class.java)
            .setData(Uri.parse(ProfileConstants.TRIGGER_IME))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return START_NOT_STICKY
    }

    companion object {
        private const val TAG = "ImePluginService"
        private const val AS_NONE = "0"
        private const val AS_KEY_EVENT = "1"
        private const val AS_STRING = "2"
        private const val AS_BOTH = "3"

        @Volatile
        private var board: PluginBoardCallback? = null

        /**
         * Types the text into the keyboard's editor as the keystroke settings say: line feed, tab,
         * carriage return, printable and control characters each go as a key event, a string,
         * both, or not at all, with the character delay between characters.
         */
        fun sendKeystrokes(text: String, keystroke: Bundle?) {
            val board = board ?: run {
                SSLog.e(TAG, "no keyboard bound, keystrokes dropped")
                return
            }
            val delay = keystroke?.get(ProfileConstants.KEY_CHARACTER_DELAY)?.toString()?.toLongOrNull() ?: 0L
            val pending = StringBuilder()
            fun flush() {
                if (pending.isNotEmpty()) board.commitText(pending.toString())
                pending.setLength(0)
            }
            for (c in text) {
                val key = when (c) {
                    '\n' -> ProfileConstants.KEY_SEND_LINE_FEED_AS
                    '\t' -> ProfileConstants.KEY_SEND_TAB_AS
                    '\r' -> ProfileConstants.KEY_SEND_CARRIAGE_RETURN_AS
                    else -> if (c < ' ' || c == '\u007f') ProfileConstants.KEY_SEND_ASCII_CONTROL_CHARS_AS
                        else ProfileConstants.KEY_SEND_ASCII_PRINTABLE_CHARS_AS
                }
                val mode = keystroke?.getString(key) ?: AS_STRING
                if (mode == AS_STRING || mode == AS_BOTH) pending.append(c)
                if (mode == AS_KEY_EVENT || mode == AS_BOTH || delay > 0) flush()
                if (mode == AS_KEY_EVENT || mode == AS_BOTH) {
                    // A line end as a key event is the editor's action; other keys type their character.
                    if (c == '\n' || c == '\r') board.performEditorAction() else board.commitText(c.toString())
                }
                if (delay > 0 && mode != AS_NONE) Thread.sleep(delay)
            }
            flush()
        }
    }
}
