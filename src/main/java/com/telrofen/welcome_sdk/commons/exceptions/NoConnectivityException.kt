package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

/** The device has no network connection, or the server did not answer in time. */
@Keep
class NoConnectivityException : java.io.IOException()
