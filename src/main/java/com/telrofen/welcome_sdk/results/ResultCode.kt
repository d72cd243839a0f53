package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** Gap (missing from the first commit): how a module ended. */
@Keep
enum class ResultCode {
    SUCCESS, ERROR, USER_CANCELLED, EMULATOR_DETECTED
}
