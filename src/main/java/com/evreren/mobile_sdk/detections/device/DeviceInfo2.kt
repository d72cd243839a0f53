/*
 * Holds a snapshot of one device's traits, security flags, screen details and the touch and motion
 * samples gathered for a single detection.
 */
package com.evreren.mobile_sdk.detections.device

import android.os.Build
import com.evreren.mobile_sdk.touch_interception.TouchData

/**
 * The details about the device that the App is installed and run upon.
 */
internal class DeviceInfo(
    val androidId: String,
    val screenWidth: Int,
    val screenHeight: Int,
    val screenDensity: Int,
    val carrierName: String?,
    val isTablet: Boolean,
    val orientation: Int,
    val batteryLevel: Int?,
    val systemOsVersion: String,
    deviceBoard: String,
    deviceUser: String,
    val isRooted: Boolean,
    val isEmulator: Boolean,
    val isDebuggable: Boolean,
    val hasNfc: Boolean,
    val hasBluetooth: Boolean,
    val hasCamera: Boolean,
    val hasGps: Boolean,
    val screenInfo: ScreenInfo?,
    val deviceLanguage: String,
    val deviceMetric: Long,
    val deviceFlag: Boolean,
    val deviceSecondaryFlag: Boolean,
    val touchDatas: ArrayList<TouchData>,
    val deviceMotionDatas: ArrayList<MotionData>
) {
    /**
     * These properties are read from android.os.Build when the object is built, not passed in, so
     * they always describe the device the code runs on.
     */
    val osVersion: String = Build.VERSION.RELEASE
    /**
     * This is the integer API level, separate from the release string in osVersion and from the
     * caller-supplied systemOsVersion.
     */
    val sdkVersion: Int = Build.VERSION.SDK_INT
    val deviceModel: String = Build.MODEL
    val deviceName: String = Build.DEVICE
    val deviceManufacturer: String = Build.MANUFACTURER
}
