/*
 * Wraps the Salesforce chat SDK. launch turns a ChatConfig into pre-chat user data and a UI
 * configuration and refuses to start while an earlier session is still active. Otherwise it
 * asynchronously creates a client, registers listeners and starts the chat. One instance keeps the
 * client, the caller's callback and a connected flag across launches. The session state listener
 * sets the flag on Connected. When the session ends, it reports a proper or abnormal end to the
 * callback, and then close clears the callback and flag, ends the session and removes the
 * listeners.
 */
package com.cylanix.libs.salesforcelibrary.data

import android.app.Activity
import android.os.Build
import android.util.Log
import com.salesforce.android.chat.core.SessionStateListener
import com.salesforce.android.chat.core.model.AgentInformation
import com.salesforce.android.chat.core.model.ChatEndReason
import com.salesforce.android.chat.core.model.ChatFooterMenu
import com.salesforce.android.chat.core.model.ChatMessage
import com.salesforce.android.chat.core.model.ChatSessionState
import com.salesforce.android.chat.core.model.ChatWindowButtonMenu
import com.salesforce.android.chat.core.model.ChatWindowMenu
import com.salesforce.android.chat.ui.ChatEventListener
import com.salesforce.android.chat.ui.ChatUI
import com.salesforce.android.chat.ui.ChatUIClient
import com.salesforce.android.chat.ui.ChatUIConfiguration
import com.salesforce.android.chat.ui.PreChatUIListener
import com.salesforce.android.chat.ui.model.QueueStyle
import javax.inject.Inject

/**
 * The data layer that interacts with salesforce
 */
class SalesforceChatService @Inject constructor() : ISalesforceCharService {
    /**
     * Kept after close, so the next launch can check whether its session is over before starting
     * another.
     */
    private var chatUiClient: ChatUIClient? = null
    private var callback: SalesforceChatServiceCallback? = null
    /**
     * Set on Connected and reset by close; it separates an agent or client end after connecting
     * from one before.
     */
    private var connected = false

    private val sessionStateListener =
        object : SessionStateListener {
            override fun onSessionEnded(chatEndReason: ChatEndReason?) {
                val endMessage = chatEndReason?.name ?: ""
                Log.i("SessionStateListener", "Session Ended: $endMessage")

                // A proper end needs both an agent or client end reason and an earlier Connected
                // state. Such an end before connecting does nothing. Any other reason, including
                // null, reports an abnormal end and then closes.
                when (chatEndReason) {
                    ChatEndReason.EndedByAgent,
                    ChatEndReason.EndedByClient ->
                        if (connected) {
                            // The callback is invoked before close, because close sets callback to
                            // null.
                            callback?.onSessionEndedProperly()
                            close()
                        }

                    else -> {
                        callback?.onSessionEndedAbnormally()
                        close()
                    }
                }
            }

            override fun onSessionStateChange(chatSessionState: ChatSessionState?) {
                val message =
                    chatSessionState?.name ?: ""

                Log.i("SessionStateListener", "Session State: $message")

                if (chatSessionState == ChatSessionState.Connected) {
                    connected = true
                }
            }
        }

    private val preChatUiListener =
        object : PreChatUIListener {
            override fun onPreChatSubmitted() {
            }

            override fun onPreChatCancelled() {
                // Cancelling the pre-chat form closes the session without notifying the callback.
                close()
            }
        }

    private val chatEventListener =
        object : ChatEventListener {
            override fun agentIsTyping(agentIsTyping: Boolean) {
                // Unimplemented
            }

            override fun didReceiveMessage(receiveMessage: ChatMessage?) {
                val message =
                    receiveMessage?.getText() ?: ""

                Log.i("ChatEventListener", "Chat Message: $message")
            }

            override fun didSelectButtonItem(buttonItem: ChatWindowButtonMenu.Button?) {
                val item = buttonItem?.getLabel() ?: ""
                Log.i("ChatEventListener", "Button Item: $item")
            }

            override fun didSelectMenuItem(menuItem: ChatWindowMenu.MenuItem?) {
                val item =
                    menuItem?.getLabel() ?: ""
                Log.i("ChatEventListener", "Menu Item: $item")
            }

            override fun didSelectFooterMenuItem(footerMenuItem: ChatFooterMenu.MenuItem?) {
                val item =
                    footerMenuItem?.getText() ?: ""
                Log.i("ChatEventListener", "Menu Item: $item")
            }

            override fun processedOutgoingMessage(processedOutgoingMessage: String?) {
                // Unimplemented
            }

            override fun transferToButtonInitiated() {
                // Unimplemented
            }

            override fun agentJoined(agentInformation: AgentInformation?) {
                // Unimplemented
            }
        }

    /**
     * Clears callback and connected first, so an end event that arrives afterwards reaches no
     * callback; the client reference itself is kept.
     */
    fun close() {
        callback = null
        connected = false

        chatUiClient?.run {
            endChatSession()
            removeSessionStateListener(sessionStateListener)
            removePreChatUIListener(preChatUiListener)
        }
    }

    override fun launch(
        activity: Activity,
        callbackReference: SalesforceChatServiceCallback,
        chatConfig: ChatConfig
    ) {
        // Missing user data falls back to defaults: with no user, userId is "Not logged in" and
        // the name and email fields are empty strings.
        val userId = chatConfig.user?.userId ?: "Not logged in"
        val firstName = chatConfig.user?.firstName ?: ""
        val lastName = chatConfig.user?.lastName ?: ""
        val email = chatConfig.user?.email ?: ""
        val product = chatConfig.product
        // For example, a device reporting release 13 gives "Android 13".
        val systemOS = "Android ${Build.VERSION.RELEASE}"
        val systemModel = Build.MODEL
        val authenticatedStatus = if (chatConfig.isAuthenticated) "Authenticated" else "Unauthenticated"
        val userData = PreChatUserData(
            userId,
            firstName,
            lastName,
            email,
            product,
            systemOS,
            systemModel,
            authenticatedStatus
        )
        // Left unbuilt here; build is called only if the session guard below lets launch continue.
        val uiConfig = ChatUIConfiguration.Builder()
            .chatConfiguration(SalesforceChatConfig().getChatConfig(userData, chatConfig.config))
            .queueStyle(QueueStyle.EstimatedWaitTime)
            .chatEventListener(chatEventListener)

        // Only start a new session when there is no session or the previous one is over
        chatUiClient?.run {
            // Any other state, such as Connected, returns early without storing callbackReference,
            // so that caller gets no events for this launch. With no client yet, as on the first
            // launch, the guard is skipped.
            if (getCurrentSessionState() != ChatSessionState.Disconnected &&
                getCurrentSessionState() != ChatSessionState.Ready &&
                getCurrentSessionState() != null
            ) {
                return
            }
        }

        // The callback is stored only after the guard passes and before the client exists, so the
        // ends of this chat session reach it.
        uiConfig?.let { builder ->
            this.callback = callbackReference

            // createClient delivers the client asynchronously through onResult, so launch returns
            // before the chat starts.
            ChatUI.configure(builder.build()).createClient(activity).onResult { _, client ->
                // Stored before any listener is registered; the chat UI starts last.
                chatUiClient = client
                // Session ids go straight to callbackReference, not through the callback field
                // that close clears.
                client.addSessionInfoListener { sessionInfo ->
                    callbackReference.onSessionIdReceived(sessionInfo.sessionId)
                }
                client.addSessionStateListener(sessionStateListener)
                client.addPreChatUIListener(preChatUiListener)
                client.startChatSession(activity)
            }
        }
    }

    companion object
}
