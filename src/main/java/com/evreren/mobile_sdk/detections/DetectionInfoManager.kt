/*
 * Gathers device, app and usage data into a DetectionInfo and caches the latest one so
 * getDetectionInfo can return it later. collectDetectionInfo must run first, and until then
 * getDetectionInfo returns null. Each collection also raises a resume counter kept in SdkStorage
 * for each appId.
 */
package com.evreren.mobile_sdk.detections

import android.content.Context
import com.evreren.mobile_sdk.detections.app.AppInfoFactory
import com.evreren.mobile_sdk.detections.device.DeviceData
import com.evreren.mobile_sdk.detections.device.DeviceInfoBuilder
import com.evreren.mobile_sdk.detections.usage.UsageConstants
import com.evreren.mobile_sdk.detections.usage.UsageInfo
import com.evreren.mobile_sdk.local_data.SdkStorage
import com.evreren.mobile_sdk.local_data.StorageKey
import com.evreren.mobile_sdk.session.Session
import java.util.Date

internal class DetectionInfoManager(private val context: Context): DetectionInfoSource {

    private var detectionInfo: DetectionInfo? = null

    override fun getDetectionInfo(): DetectionInfo? {
        return detectionInfo
    }

    override fun collectDetectionInfo(session: Session, data: DeviceData): DetectionInfo {

        val deviceInfo = DeviceInfoBuilder(session, data)
            .build(context)
        val appInfo = AppInfoFactory().collectAppInfo(context)

        // A missing counter reads as 0. The usage record gets the value from before this call, so
        // the first call reports 0 and stores 1, and the second reports 1 and stores 2.
        val previousResumeCount = SdkStorage.storage.getInt(
            StorageKey.RESUME_COUNTER,
            session.appId
        ) ?: 0
        val newResumeCount = previousResumeCount + 1
        SdkStorage.storage.putInt(
            newResumeCount,
            StorageKey.RESUME_COUNTER,
            session.appId
        )

        val timeSinceLoadedSeconds = (Date().time - UsageConstants.startTime).toInt()
        val usageInfo =
            UsageInfo(resumeCounter = previousResumeCount, timeSinceLoaded = timeSinceLoadedSeconds)

        detectionInfo = DetectionInfo(deviceInfo, appInfo, usageInfo, Date())
        return detectionInfo!!
    }
}
