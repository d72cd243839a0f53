package com.telrofen.welcome_sdk.data.remote.beans

import androidx.annotation.Keep

/** Whether a capture was taken automatically or by the user's tap. */
@Keep
enum class CaptureType {
    AUTO, MANUAL
}
