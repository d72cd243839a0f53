package com.evreren.mobile_sdk.touch_interception

import kotlinx.coroutines.sync.withLock

// Replaces every app's touch buffer with an empty one while holding the state lock.
internal suspend fun clearTouchBuffers() {
    val lock = ActivityTouchMonitor.stateMutex

    lock.withLock {
        for (key in ActivityTouchMonitor.touchState.buffers.keys) {
            // Each key keeps its place with an empty list, and any list read earlier keeps its old
            // contents.
            ActivityTouchMonitor.touchState.buffers[key] = ArrayList()
        }
    }
}
