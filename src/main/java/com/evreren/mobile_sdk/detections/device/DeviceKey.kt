/*
 * Builds an uppercase key by hashing the model, the unique string and the uppercased part before
 * its first hyphen.
 */
package com.evreren.mobile_sdk.detections.device

import com.evreren.mobile_sdk.extensions.Hashing

internal class DeviceKey(val uniqueString: String, deviceModel: String) {
    val uniquePrefix = uniqueString.split("-")[0].uppercase()
    val hashedKey = Hashing.hash("$deviceModel$uniqueString$uniquePrefix").uppercase()
}
