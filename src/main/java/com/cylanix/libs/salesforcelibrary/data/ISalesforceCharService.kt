package com.cylanix.libs.salesforcelibrary.data

import android.app.Activity

/**
 * Interface for Salesforce chat service operations.
 */
interface ISalesforceCharService {
    /**
     * Launches a Salesforce chat with the provided configuration.
     *
     * @param activity The activity context for launching the chat.
     * @param callbackReference Callback for chat service events.
     * @param chatConfig Configuration for the chat session.
     */
    fun launch(
        activity: Activity,
        callbackReference: SalesforceChatServiceCallback,
        chatConfig: ChatConfig,
    )
}
