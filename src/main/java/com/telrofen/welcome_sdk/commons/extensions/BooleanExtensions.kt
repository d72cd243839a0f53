package com.telrofen.welcome_sdk.commons.extensions

val Boolean?.isTrue: Boolean
    get() = this == true

val Boolean?.isFalse: Boolean
    get() = this == false

fun Boolean?.orFalse(): Boolean = this ?: false
