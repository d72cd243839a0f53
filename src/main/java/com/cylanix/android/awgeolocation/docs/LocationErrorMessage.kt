/*
 * Holds an error payload read with Gson, where the JSON keys help and opt_in fill the two link
 * fields.
 */
package com.cylanix.android.awgeolocation.docs

import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank
import com.google.gson.annotations.SerializedName

data class LocationErrorMessage(
    val title: String? = null,
    val message: String? = null,
    val rule: String? = null,
    val retry: Boolean? = null,
    @SerializedName("help")
    val helpLink: String? = null,
    @SerializedName("opt_in")
    val optInLink: String? = null,
) {
    /**
     * Depends only on message; title, rule, retry and links do not count.
     */
    val isEmpty: Boolean
        get() = !message.isNotNullOrBlank()
}
