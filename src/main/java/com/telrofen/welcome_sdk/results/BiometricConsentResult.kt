package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The biometric consent: whether the user gave it and, if not, why. */
@Keep
class BiometricConsentResult @JvmOverloads constructor(
    resultCode: ResultCode,
    exception: Throwable? = null,
    @JvmField val isConsentGiven: Boolean = false
) : BaseResult(resultCode, exception)
