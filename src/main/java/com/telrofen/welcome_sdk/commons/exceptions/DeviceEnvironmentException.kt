package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

/** Gap (missing from the first commit): the device's environment is unsafe (rooted, emulated, tampered). */
@Keep
class DeviceEnvironmentException : Exception()
