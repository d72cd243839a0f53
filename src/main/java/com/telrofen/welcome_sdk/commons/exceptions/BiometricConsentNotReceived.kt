package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

/** Gap (missing from the first commit): the biometric consent could not be recorded. */
@Keep
class BiometricConsentNotReceived : Exception()
