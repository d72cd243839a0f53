package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

/** The device's environment is unsafe (rooted, emulated, tampered). */
@Keep
class DeviceEnvironmentException : Exception()
