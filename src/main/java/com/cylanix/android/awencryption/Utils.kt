/*
 * Both version checks return true on every call, whatever platform is running.
 */
package com.cylanix.android.awencryption

fun isNougat(): Boolean {
    return true
}

fun isMarshmallow(): Boolean {
    return true
}
