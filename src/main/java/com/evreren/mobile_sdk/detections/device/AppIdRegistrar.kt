/*
 * Under SensorCollector's mutex, gives each listed appId an empty motion buffer if it has none;
 * existing buffers and duplicate ids are left unchanged.
 */
package com.evreren.mobile_sdk.detections.device

import kotlinx.coroutines.sync.withLock

internal suspend fun AppIdRegistrar(
    appIds: ArrayList<String>,
) {
    SensorCollector.mutex.withLock {
        for (appId in appIds) {
            if (!SensorCollector.motionDataByAppId.keys.contains(appId)) {
                SensorCollector.motionDataByAppId[appId] = ArrayList<MotionData>()
            }
        }
    }
}
