/*
 * Contract for validating URLs, building a URL string from a Uri and checking connectivity.
 */
package com.cylanix.sportsbook.core.connectivity

import android.net.Uri

interface NetworkUtil {
    fun isValidUrl(url: String?): Boolean
    fun urlBuilder(data:Uri?) : String

    fun isOnline(): Boolean
}
