package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

/** The biometric consent could not be recorded. */
@Keep
class BiometricConsentNotReceived : Exception()
