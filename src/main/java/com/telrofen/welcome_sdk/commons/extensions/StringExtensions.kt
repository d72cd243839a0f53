package com.telrofen.welcome_sdk.commons.extensions

fun String.hexToBytes(): ByteArray {
    val bytes = ArrayList<Byte>(this.length / 2)

    chunked(2).forEach {
        bytes.add(it.toInt(16).toByte())
    }

    val result = bytes.toByteArray()

    return result
}

fun String?.ifNotBlank(action: (String) -> Unit): Unit? =
    this?.takeIf { it.isNotBlank() }?.run {
        action(this)
    }

/** Hands a non-empty string to [action]; an empty or missing one is skipped. */
inline fun String?.consumeWith(action: (String) -> Unit) {
    if (!isNullOrEmpty()) action(this)
}
