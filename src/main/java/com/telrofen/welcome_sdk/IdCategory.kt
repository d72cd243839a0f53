package com.telrofen.welcome_sdk

import androidx.annotation.Keep

/** Which of the user's two IDs a scan is for. */
@Keep
enum class IdCategory {
    FIRST, SECOND
}
