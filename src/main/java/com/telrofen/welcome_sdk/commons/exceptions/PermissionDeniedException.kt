package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

/** The user denied a permission the module needs. */
@Keep
class PermissionDeniedException : Exception()
