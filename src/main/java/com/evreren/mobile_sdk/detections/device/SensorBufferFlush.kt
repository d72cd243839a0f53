/*
 * Under the shared mutex, moves every buffered motion sample for appKey into the caller's list and
 * resets that buffer. An unregistered appKey leaves the list unchanged.
 */
package com.evreren.mobile_sdk.detections.device

import kotlinx.coroutines.sync.withLock

internal suspend fun SensorBufferFlush(
    appKey: String,
    motionDataBuffer: ArrayList<MotionData>
) {

    SensorCollector.mutex.withLock {
        try {
            val deviceMotionData = SensorCollector.motionDataByAppId.get(appKey)
            if (deviceMotionData != null) {
                motionDataBuffer.addAll(deviceMotionData)
                SensorCollector.motionDataByAppId[appKey] = ArrayList<MotionData>()
            }
        } catch (_: Exception) {

        }
    }
}
