/*
 * Records one MotionEvent's position into the history of every app id, stamped with milliseconds
 * since the session started, while holding stateMutex. Each history keeps the ten newest touches
 * and skips a touch at the same integer position as its last entry. Adding a touch restarts the
 * idle timer. After the lock is released, the monitor moves to RECEIVED_FIRST_TOUCH or
 * CAPACITY_IS_FULL if some history reached one or ten entries.
 */
package com.evreren.mobile_sdk.touch_interception

import android.view.MotionEvent
import com.evreren.mobile_sdk.session.PXSessionsManager
import kotlinx.coroutines.sync.withLock
import java.util.Date
import kotlin.math.max

class TouchEventRecorder(
    private val originalEvent: MotionEvent
) {
    suspend fun record() {
        var transitionToState: InterceptionState? = null

        ActivityTouchMonitor.stateMutex.withLock {
            val keys = ActivityTouchMonitor.touchState.touchHistory.keys
            keys.forEach { appId ->
                try {
                    val touchList = ActivityTouchMonitor.touchState.touchHistory[appId] ?: return@forEach
                    if (touchList.isNotEmpty()) {
                        val lastTouch = touchList.last()
                        // Positions are compared after truncation to Int, so x values of 10.2 and
                        // 10.7 count as the same spot and the second is skipped.
                        if (lastTouch.x == originalEvent.x.toInt() && lastTouch.y == originalEvent.y.toInt()) {
                            return@forEach
                        }
                    }
                    val x = originalEvent.x.toInt()
                    val y = originalEvent.y.toInt()
                    val touchTimestamp = originalEvent.eventTime
                    val sessionStartTimeMs = PXSessionsManager.sessionStart.time

                    val nowTimestamp = Date().time

                    // The offset uses the current wall clock, not the event time; for example, a
                    // session started at 1,000,000 ms with now at 1,004,500 gives 4500.
                    val offset = nowTimestamp - sessionStartTimeMs
                    val updatedTouchList = touchList

                    updatedTouchList.add(TouchData(x, y, offset.toInt()))
                    // Keep only the latest 10 touches
                    val countToDelete = max(updatedTouchList.size - 10, 0)
                    repeat(countToDelete) {
                        updatedTouchList.removeFirst()
                    }

                    ActivityTouchMonitor.touchState.touchHistory[appId] = updatedTouchList
                    ActivityTouchMonitor.restartIdleTimer()

                    // Once a history is full, every new touch asks for CAPACITY_IS_FULL again;
                    // with several ids, the last id visited decides.
                    if (updatedTouchList.count() == 1) {
                        transitionToState = InterceptionState.RECEIVED_FIRST_TOUCH
                    }

                    if (updatedTouchList.count() == 10) {
                        transitionToState = InterceptionState.CAPACITY_IS_FULL
                    }
                } catch (e: Exception) {
                }
            }
        }

        // The transition runs after the mutex is released, so the @Synchronized state change and
        // its posting are not done while holding the history lock.
        transitionToState?.let { ActivityTouchMonitor.transitionTo(it) }
    }
}
