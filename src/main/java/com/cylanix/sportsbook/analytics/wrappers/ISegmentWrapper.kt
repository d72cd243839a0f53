/*
 * Contract for sending Segment track events, with or without properties, and for identifying the
 * current user.
 */
package com.cylanix.sportsbook.analytics.wrappers

interface ISegmentWrapper {
    fun log(message: String)
    fun log(message: String, properties: MutableMap<String, Any?>)
    fun setUserInfo(userId: String?, userName: String?, appsflyerId: String?, advertiserId: String?)
}
