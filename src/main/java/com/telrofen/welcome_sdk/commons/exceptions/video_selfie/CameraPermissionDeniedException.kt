package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

/** The user denied the camera permission. */
@Keep
class CameraPermissionDeniedException : Exception()
