/*
 * Creates an empty touch history for each given app id that has none yet, under stateMutex. Ids
 * already present keep their recorded touches, and only ids added here receive touches from the
 * recorder.
 */
package com.evreren.mobile_sdk.touch_interception

import kotlinx.coroutines.sync.withLock

class InitTouchHistory(
    private val appIds: ArrayList<String>
) {
    suspend fun initialize() {
        ActivityTouchMonitor.stateMutex.withLock {
            appIds.forEach { appId ->
                if (ActivityTouchMonitor.touchState.touchHistory.keys.contains(appId)) {
                    return@forEach
                }

                ActivityTouchMonitor.touchState.touchHistory[appId] = ArrayList()
            }
        }
    }
}
