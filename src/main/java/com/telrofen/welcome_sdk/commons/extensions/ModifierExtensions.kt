/*
 * Applies a modifier chain only when the condition holds; otherwise the receiver is returned
 * unchanged.
 */
package com.telrofen.welcome_sdk.commons.extensions

import androidx.compose.ui.Modifier

fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier {
    val result = if (condition) {
        // The lambda starts from a fresh Modifier, and then appends its result to the existing
        // chain.
        then(modifier(Modifier))
    } else {
        this
    }
    return result
}
