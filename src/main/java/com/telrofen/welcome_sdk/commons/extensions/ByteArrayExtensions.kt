package com.telrofen.welcome_sdk.commons.extensions

internal fun ByteArray.toHexString() = joinToString("") {
    it.toUByte().toUInt().toString(16).padStart(2, '0')
}
