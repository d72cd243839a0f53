package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

/** Gap (missing from the first commit): the device has no network connection, or the server did not answer in time. */
@Keep
class NoConnectivityException : java.io.IOException()
