/*
 * Carries a problem's title, message, rule, retry flag and links. It can be built directly or from
 * a LocationErrorMessage, and its toString lists every field.
 */
package com.cylanix.android.awgeolocation.callbackdata

import com.cylanix.android.awgeolocation.docs.LocationErrorMessage

data class Troubleshooter(
    val title: String = "",
    val message: String,
    val rule: Rule,
    val retry: Boolean,
    val helpLink: String = "",
    val optInLink: String = ""
) {

    /**
     * A null message or link becomes an empty string. Retry is true only when the error's retry is
     * exactly true, so null gives false. The rule string is classified through Rule.fromString.
     */
    constructor(title: String, errorMessage: LocationErrorMessage) : this(
        title,
        errorMessage.message ?: "",
        Rule.fromString(errorMessage.rule),
        errorMessage.retry == true,
        errorMessage.helpLink ?: "",
        errorMessage.optInLink ?: ""
    )

    override fun toString(): String {
        return "Troubleshooter(title='$title', message='$message', rule='$rule', retry=$retry, " +
            "helpLink='$helpLink', optInLink='$optInLink')"
    }
}
