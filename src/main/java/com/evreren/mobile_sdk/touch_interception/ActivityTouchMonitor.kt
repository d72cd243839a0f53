/*
 * Tracks touches across an app's activities. It swaps each started activity's window callback for
 * a TouchInterceptingCallback and puts the wrapped one back when the activity stops. It holds
 * shared touch state, whose history edits are guarded by stateMutex, and a small state machine
 * whose transitions post listener callbacks to the main thread. A repeating 30-second timer,
 * restarted by each recorded touch, moves the state to IDLE_WITHOUT_TOUCH. None of this runs until
 * register adds the lifecycle callbacks.
 */
package com.evreren.mobile_sdk.touch_interception

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.sync.Mutex
import java.util.Timer
import java.util.TimerTask

object ActivityTouchMonitor: Application.ActivityLifecycleCallbacks {
    var isActive = false
    var touchState = TouchState()
    /**
     * This coroutine Mutex is not reentrant and guards touchHistory in drain, init and record;
     * transitionTo uses the object's monitor instead, which is a separate lock.
     */
    val stateMutex = Mutex()
    var idleTimer: Timer? = null

    var listener: TouchListener? = null

    fun register(application: Application) {
        isActive = true
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, p1: Bundle?) {}

    /**
     * The current callback is kept as wrappedCallback, so onActivityStopped can put it back.
     */
    override fun onActivityStarted(activity: Activity) {
        val window = activity.window
        val originalCallback = window.callback
        window.callback = TouchInterceptingCallback(originalCallback)
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        val window = activity.window
        val newCallback = window.callback
        // The callback is unwrapped only if it is still this wrapper; a callback that something
        // else installed afterwards is left in place.
        if (newCallback is TouchInterceptingCallback) {
            val originalCallback = newCallback.wrappedCallback
            window.callback = originalCallback
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, p1: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Cancelling first keeps a single timer in this field; each call pushes the first idle tick 30
     * s ahead, and it then repeats every 30 s.
     */
    fun restartIdleTimer() {
        try {
            idleTimer?.cancel()
        } catch (e: Exception) {}
        idleTimer = null
        try {
            idleTimer = Timer()
            idleTimer?.scheduleAtFixedRate(
                IdleTimerTask(),
                30000L,
                30000L
            )
        } catch (e: Exception) {
            idleTimer = null
        }
    }

    @Synchronized
    fun transitionTo(nextState: InterceptionState) {
        val previousState = this.touchState.state

        // Asking for the current state is a no-op, so listeners are not notified twice.
        if (previousState === nextState) {
            return
        }

        // Once a touch has been received, only a reset to WAITING_FOR_TOUCHES is accepted
        if (nextState !== InterceptionState.WAITING_FOR_TOUCHES && (previousState === InterceptionState.RECEIVED_FIRST_TOUCH || previousState === InterceptionState.CAPACITY_IS_FULL)) {
            return
        }

        // For example, after RECEIVED_FIRST_TOUCH a timer tick asking for IDLE_WITHOUT_TOUCH is
        // ignored until something resets the state to WAITING_FOR_TOUCHES.
        when (nextState) {
            // Entering idle notifies no listener.
            InterceptionState.IDLE_WITHOUT_TOUCH -> {}
            InterceptionState.WAITING_FOR_TOUCHES -> {
                // The listener calls are posted to the main looper, so they run on the UI thread
                // whichever thread made the transition.
                val handler = Handler(Looper.getMainLooper())
                handler.post { notifyWaitingForTouches(this) }
            }
            InterceptionState.RECEIVED_FIRST_TOUCH -> {
                val handler = Handler(Looper.getMainLooper())
                handler.post { notifyFirstTouchReceived(this) }
            }
            InterceptionState.CAPACITY_IS_FULL -> {
                val handler = Handler(Looper.getMainLooper())
                handler.post { notifyCapacityFull(this) }
            }
        }

        this.touchState.state = nextState
    }

    private fun notifyWaitingForTouches(monitor: ActivityTouchMonitor) {
        listener?.onWaitingForTouches(monitor)
    }

    private fun notifyFirstTouchReceived(monitor: ActivityTouchMonitor) {
        listener?.onFirstTouchReceived(monitor)
    }

    private fun notifyCapacityFull(monitor: ActivityTouchMonitor) {
        listener?.onCapacityFull(monitor)
    }

    /**
     * run() executes on the Timer's own background thread.
     */
    class IdleTimerTask: TimerTask() {
        override fun run() {
            transitionTo(InterceptionState.IDLE_WITHOUT_TOUCH)
        }
    }
}
