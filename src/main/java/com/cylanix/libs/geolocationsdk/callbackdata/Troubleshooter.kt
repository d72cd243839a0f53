/*
 * Describes how to troubleshoot a location error with a title, message, rule, retry flag and
 * optional help and opt-in links, and can be built from a LocationErrorMessage.
 */
package com.cylanix.libs.geolocationsdk.callbackdata

import com.cylanix.libs.geolocationsdk.docs.LocationErrorMessage

data class Troubleshooter(
    val title: String = "",
    val message: String,
    val rule: Rule,
    val retry: Boolean,
    val helpLink: String = "",
    val optInLink: String = ""
) {
    /**
     * A null message or link becomes an empty string, and retry is true only when the error's
     * retry is exactly true, so null gives false.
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
        return "Troubleshooter(title='$title', message='$message', rule='$rule', retry=$retry, helpLink='$helpLink', optInLink='$optInLink')"
    }
}
