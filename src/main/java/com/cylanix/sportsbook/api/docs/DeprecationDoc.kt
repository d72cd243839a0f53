package com.cylanix.sportsbook.api.docs

/**
 * The deprecation answer of the client API for this version: whether it is still [supported],
 * whether to show the update message, its texts, and an older package of the app
 * that should be removed.
 */
data class DeprecationDoc(
    val supported: Boolean = true,
    val displayUpdateMessage: Boolean = false,
    val messageText: String? = null,
    val updateTitle: String? = null,
    val cancelTitle: String? = null,
    val deprecatedPackage: String? = null
) {
    /** A message to show needs its text and its update button title. */
    fun isValid(): Boolean = !messageText.isNullOrBlank() && !updateTitle.isNullOrBlank()
}
