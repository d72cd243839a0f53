package com.telrofen.welcome_sdk

import androidx.annotation.Keep

/** How the SDK runs a flow; capture-only keeps the captures on the device, submit-only sends them later. */
@Keep
enum class SdkMode {
    STANDARD, CAPTURE_ONLY, SUBMIT_ONLY
}
