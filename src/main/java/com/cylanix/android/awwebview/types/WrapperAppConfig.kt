/*
 * Holds display flags and redirect targets as a serializable data class whose current state can be
 * encoded to a JSON string.
 */
package com.cylanix.android.awwebview.types

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
@Keep
data class WrapperAppConfig(
    val showHeader: Boolean = true,
    val showFooter: Boolean = true,
    @SerialName("depositFooterShow") val showDepositFooter: Boolean = true,
    @SerialName("depositPreventNavigationToAccount") val preventNavigationToAccount: Boolean = false,
    val depositHardRedirectEnabled: Boolean = false,
    var postLoginRedirect: String? = null,
    var onDepositSuccessRedirect: String? = null,
    var postFlowRedirect: String? = null,
) {
    /**
     * Returns a stringified JSON object of the class state
     */
    fun toStringifedJSON(): String {
        // The default Json instance leaves out properties still equal to their defaults, so a
        // fresh instance encodes as {} and unset redirects do not appear.
        return Json.encodeToString(this)
    }
}
