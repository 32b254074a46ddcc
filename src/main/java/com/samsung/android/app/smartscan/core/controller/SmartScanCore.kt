/*
 * Runs a table-driven state machine whose events are handled one at a time on a background
 * HandlerThread. processEvent wraps an event and its payload in a message, and the handler looks
 * up the next state for the current state in validTransitions. If a transition exists, it swaps
 * the states under stateLock and then calls every registered callback under callbackLock, on that
 * background thread. An event with no entry for the current state is logged and dropped, and the
 * state stays the same. initialize must run before processEvent, because handler is lateinit.
 */
package com.samsung.android.app.smartscan.core.controller

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.samsung.android.app.smartscan.core.controller.SmartScanCore.EVENT.*
import com.samsung.android.app.smartscan.core.controller.SmartScanCore.STATE.*
import com.samsung.android.app.smartscan.core.utils.SSLog
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * This class is based off the state machine design with rules. State transitions and action is
 * decoupled.
 */
object SmartScanCore {
    private const val TAG = "SmartScanCore"
    // Maintains state transition status
    private val validTransitions = mutableMapOf<STATE, Map<EVENT, STATE>>()

    // Initialize possible events and return corresponding states
    init {
        // In IDLE only activation results are accepted, so START_SCAN sent while IDLE finds no
        // entry and is ignored.
        validTransitions[STATE.IDLE] =
            mapOf(ACTIVATE_SUCCESS to STATE.ACTIVATED, ACTIVATE_FAILED to STATE.IDLE)

        // ADHOC_SCAN_SUCCESS skips SCAN and goes straight to FORMAT, while ACTIVATE_SUCCESS maps
        // ACTIVATED to itself and still notifies callbacks.
        validTransitions[STATE.ACTIVATED] = mapOf(
            START_SCAN to STATE.SCAN,
            ADHOC_SCAN_SUCCESS to STATE.FORMAT,
            DEACTIVATE to STATE.IDLE,
            ACTIVATE_SUCCESS to STATE.ACTIVATED,
            ACTIVATE_FAILED to STATE.IDLE,
        )

        // From SCAN, DEACTIVATE leads to IDLE, any failed, timed-out or cancelled scan returns to
        // ACTIVATED, and only SCAN_SUCCESS moves on to FORMAT.
        validTransitions[SCAN] = mapOf(
            DEACTIVATE to IDLE,
            SCAN_FAILED to ACTIVATED,
            SCAN_TIMEOUT to ACTIVATED,
            SCAN_CANCELLED to ACTIVATED,
            SCAN_SUCCESS to FORMAT
        )

        validTransitions[STATE.FORMAT] = mapOf(
            FORMATTING_DONE to OUTPUT,
            FORMATTING_FAILED to ACTIVATED,
            SCAN_CANCELLED to ACTIVATED,
            DEACTIVATE to IDLE
        )

        // OUTPUT_DONE closes a scan cycle and returns to ACTIVATED, ready for the next START_SCAN.
        validTransitions[STATE.OUTPUT] = mapOf(OUTPUT_DONE to ACTIVATED,
            SCAN_CANCELLED to ACTIVATED,
            DEACTIVATE to IDLE
        )
    }

    /**
     * Assigned only by initialize, so a call to processEvent before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var handler: Handler

    private var currentState = IDLE
    /**
     * Stays null until the first accepted event, which is why callbacks receive a nullable
     * prevState.
     */
    private var previousState: STATE? = null
    private var lastEvent: EVENT? = null

    private val stateLock = ReentrantLock()
    /**
     * Held for the whole time callbacks are being notified, so adding or removing a callback from
     * another thread waits until that notification pass ends.
     */
    private val callbackLock = ReentrantLock()

    private val stateChangeCallbacks = ArrayList<StateChangeCallback>()

    enum class STATE {
        IDLE, ACTIVATED, SCAN, FORMAT, OUTPUT
    }

    enum class EVENT {
        ACTIVATE_SUCCESS, ACTIVATE_FAILED, START_SCAN, SCAN_SUCCESS,
        ADHOC_SCAN_SUCCESS, SCAN_FAILED, SCAN_TIMEOUT, SCAN_CANCELLED,
        FORMATTING_DONE, FORMATTING_FAILED, OUTPUT_DONE, DEACTIVATE,
    }

    private class EventPayload (val event: EVENT, val payload: Any?)


    interface StateChangeCallback {
        // can pass in abstract object for extended info
        fun onStateChange(event: EVENT, currState: STATE, prevState: STATE?, payload: Any?)
    }

    // returns the next appropriate state for the given event
    private fun getNextState(event: EVENT): STATE? {
        // Returns null either when the current state has no row or when the row lacks this event,
        // and the handler treats both as a rejected event.
        stateLock.withLock {
            val eventToState = validTransitions[currentState]
            return eventToState?.get(event)
        }
    }

    internal fun addStateChangeCallback(callback: StateChangeCallback) {
        callbackLock.withLock {
            stateChangeCallbacks.add(callback)
        }
    }

    internal fun removeStateChangeCallback(callback: StateChangeCallback) {
        callbackLock.withLock {
            stateChangeCallbacks.remove(callback)
        }
    }

    internal fun getState(): STATE {
        stateLock.withLock {
            return currentState
        }
    }

    internal fun initialize() {
        val handlerThread = HandlerThread("SmartScanCore")
        handlerThread.start()
        val looper = handlerThread.getLooper()

        handler = SmartScanThreadHandler(looper)
    }

    /**
     * Callable from any thread, because the event is only queued, so transitions happen in the
     * order the messages are sent.
     */
    internal fun processEvent(event: EVENT, payload: Any?) {
        // sends message to the background thread handler
        handler.sendMessage(handler.obtainMessage(SmartScanThreadHandler.MSG_PROCESS_EVENT, EventPayload(event, payload)))
    }

    private class SmartScanThreadHandler(looper: Looper) : Handler(looper) {
        companion object {
            /**
             * The handler acts only on this message code and ignores any other.
             */
            const val MSG_PROCESS_EVENT = 700
        }

        /**
         * Override the handleMessage method to perform work on a thread different than the UI thread.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_PROCESS_EVENT -> {
                    val eventPayload = msg.obj as EventPayload
                    val event = eventPayload.event
                    val payload = eventPayload.payload
                    SSLog.d(TAG, "process event: $event")
                    // The lookup and the swap take the lock separately, but only this looper
                    // thread changes currentState, so the state cannot change between them.
                    val nextState = getNextState(event)
                    if (nextState != null) {
                        var oldState: STATE?
                        stateLock.withLock {
                            previousState = currentState
                            currentState = nextState
                            lastEvent = event
                            // Copied inside the lock so the callbacks get the same old state that
                            // this transition replaced.
                            oldState = previousState
                        }
                        callbackLock.withLock {
                            SSLog.d(TAG, "onStateChange, $oldState" + " -> " + nextState)
                            for (callback in stateChangeCallbacks) //callback for state change
                                // Callbacks get nextState rather than a fresh read, so each one
                                // sees the state this event produced.
                                callback.onStateChange(event, nextState, oldState, payload)
                            }
                    } else {
                        SSLog.d(TAG, "Woops!! There is no next state for the current event " + event +
                                " in this current state " + currentState.toString())
                    }
                }
                else -> {}
            }
        }
    }
}
