package com.cylanix.libs.salesforcelibrary.data

/**
 * Interface for Chat Manager that will be used to publish a chat request
 */
interface ISalesforceChatManager {
    /**
     * Launches a Salesforce chat.
     */
    fun launchChat()
}
