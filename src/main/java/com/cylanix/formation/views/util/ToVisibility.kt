package com.cylanix.formation.views.util

import android.view.View

/**
 * Extension function to provide a slightly different toVisibility() that flips the visibilities.
 * This way, an empty string or 0 value will result in View.GONE for convenience, making it more
 * versatile depending on the caller's needs.
 */
fun Int.toVisibility(): Int {
    // Only exactly zero hides; negative values stay visible.
    return if (this == 0) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

/**
 * Extension function to provide a slightly different toVisibility() that flips the visibilities.
 * This way, an empty string or 0 value will result in View.GONE for convenience, making it more
 * versatile depending on the caller's needs.
 */
fun String.toVisibility(): Int {
    // Whitespace-only strings are not empty, so they stay visible.
    return if (this.isEmpty()) {
        View.GONE
    } else {
        View.VISIBLE
    }
}
