/*
 * Three thread choices, Current, Main and Background, which ThreadDispatchers takes as lookup
 * keys.
 */
package com.cylanix.android.core

enum class ThreadType {
    Current,
    Main,
    Background
}
