package com.telrofen.welcome_sdk

import androidx.annotation.Keep

/** Gap (missing from the first commit): which of the user's two IDs a scan is for. */
@Keep
enum class IdCategory {
    FIRST, SECOND
}
