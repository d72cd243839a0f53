package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

/** Gap (missing from the first commit): the user declined the biometric consent. */
@Keep
class BiometricConsentNotGiven : Exception()
