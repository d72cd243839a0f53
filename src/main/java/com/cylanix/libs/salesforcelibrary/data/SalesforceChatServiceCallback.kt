/*
 * Receives the session id and the end outcome of a chat session.
 */
package com.cylanix.libs.salesforcelibrary.data

interface SalesforceChatServiceCallback {
    fun onSessionIdReceived(sessionId: String)
    fun onSessionEndedProperly()
    fun onSessionEndedAbnormally()
}
