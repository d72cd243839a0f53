package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The device's motion status that goes to the server with the device stats. */
@Keep
class Status(val value: String)
