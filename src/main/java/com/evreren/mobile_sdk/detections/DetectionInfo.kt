package com.evreren.mobile_sdk.detections

import com.evreren.mobile_sdk.detections.app.AppInfo
import com.evreren.mobile_sdk.detections.device.DeviceInfo
import com.evreren.mobile_sdk.detections.usage.UsageInfo
import java.util.Date

/**
 * A class for collecting all relevant raw detections data
 */
internal class DetectionInfo(val deviceInfo: DeviceInfo,
                             val appInfo: AppInfo,
                             val usageInfo: UsageInfo,
                             timestamp: Date)
