package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

/** Gap (missing from the first commit): the selfie did not match the face seen before. */
@Keep
class SelfieNotMatchedException : Exception()
