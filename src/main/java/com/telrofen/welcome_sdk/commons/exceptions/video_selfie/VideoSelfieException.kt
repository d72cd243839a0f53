package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

/** Gap (missing from the first commit): the base of the errors a video selfie ends with. */
@Keep
open class VideoSelfieException(message: String?) : Exception(message)
