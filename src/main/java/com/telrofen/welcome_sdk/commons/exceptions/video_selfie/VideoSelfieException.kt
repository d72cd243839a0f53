package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

/** The base of the errors a video selfie ends with. */
@Keep
open class VideoSelfieException(message: String?) : Exception(message)
