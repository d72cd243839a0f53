/*
 * Moves the recorded touches for one app id into the caller's list and gives that id an empty
 * history. It holds stateMutex so that no touch is recorded in between. An unknown id leaves both
 * the list and the map unchanged.
 */
package com.evreren.mobile_sdk.touch_interception

import kotlinx.coroutines.sync.withLock

class DrainTouchHistory(
    private val appId: String,
    private val touches: ArrayList<TouchData>
) {
    suspend fun drain() {
        ActivityTouchMonitor.stateMutex.withLock {
            val touchList = ActivityTouchMonitor.touchState.touchHistory[appId]

            touchList?.let { list ->
                touches.addAll(list)
                ActivityTouchMonitor.touchState.touchHistory[appId] = ArrayList()
            }
        }
    }
}
