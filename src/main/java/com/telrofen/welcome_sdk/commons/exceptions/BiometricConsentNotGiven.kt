package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

/** The user declined the biometric consent. */
@Keep
class BiometricConsentNotGiven : Exception()
