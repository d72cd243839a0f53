package com.cylanix.android.awsdkutils.eventbus

/**
 * Thread a subscriber method asks for, taken from the Subscribe annotation's thread value.
 */
enum class ThreadType {
    Current,
    Main,
    Background
}
