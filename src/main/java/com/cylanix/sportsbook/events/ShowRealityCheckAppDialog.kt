/*
 * An immutable value holding the title, message and dismiss-button text for a dialog.
 */
package com.cylanix.sportsbook.events

data class ShowRealityCheckAppDialog(
    val title: String,
    val message: String,
    val dismissText: String,
)
