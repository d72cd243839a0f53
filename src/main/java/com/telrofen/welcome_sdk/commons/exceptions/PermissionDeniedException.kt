package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

/** Gap (missing from the first commit): the user denied a permission the module needs. */
@Keep
class PermissionDeniedException : Exception()
