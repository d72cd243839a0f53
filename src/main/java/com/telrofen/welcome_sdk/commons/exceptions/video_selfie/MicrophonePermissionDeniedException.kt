package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

/** The user denied the microphone permission. */
@Keep
class MicrophonePermissionDeniedException : Exception()
