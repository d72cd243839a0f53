package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

/** The selfie did not match the face seen before. */
@Keep
class SelfieNotMatchedException : Exception()
