/*
 * Carries a device key plus an optional detection, model and index as read-only properties; only
 * the device key is required.
 */
package com.evreren.mobile_sdk.api_data

import com.evreren.mobile_sdk.detections.DetectionInfo
import com.evreren.mobile_sdk.detections.device.DeviceKey
import com.evreren.mobile_sdk.models.DetectionModel

class ApiRequestData(val fingerprint: DeviceKey,
                     val detection: DetectionInfo?,
                     val model: DetectionModel?,
                     val index: Int?)
