package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The device's state during a capture (its motion status). */
@Keep
class DeviceStats(@JvmField val motionStatus: Status?)
