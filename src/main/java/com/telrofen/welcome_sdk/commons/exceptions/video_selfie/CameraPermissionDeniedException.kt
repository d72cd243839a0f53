package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

/** Gap (missing from the first commit): the user denied the camera permission. */
@Keep
class CameraPermissionDeniedException : Exception()
