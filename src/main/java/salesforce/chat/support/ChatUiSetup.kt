package salesforce.chat.support

import android.app.Activity
import com.cylanix.libs.salesforcelibrary.data.SalesforceChatService
import com.cylanix.libs.salesforcelibrary.data.SalesforceChatServiceCallback
import com.salesforce.android.chat.ui.ChatUIClient
import com.salesforce.android.service.common.utilities.control.Async

class ChatUiSetup(
    private val service: SalesforceChatService,
    private val activity: Activity,
    private val callback: SalesforceChatServiceCallback
) : (Async<*>, ChatUIClient) -> Unit {

    /**
     * The async argument is ignored; only the client is configured.
     */
    override fun invoke(async: Async<*>, chatUIClient: ChatUIClient) {
        configure(chatUIClient)
    }

    fun configure(chatUIClient: ChatUIClient) {
        // Stored on the service before any callbacks are registered on the client.
        service.chatUiClient = chatUIClient
        chatUIClient.k { sessionInfo ->
            callback.onSessionIdReceived(sessionInfo.sessionId)
        }

        chatUIClient.e(service.sessionStateListener)
        chatUIClient.f(service.preChatUiListener)
        // Called last, after the session id callback and both listeners are set.
        chatUIClient.a(activity)
    }
}
