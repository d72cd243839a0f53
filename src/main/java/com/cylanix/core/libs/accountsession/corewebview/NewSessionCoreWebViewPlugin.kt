/*
 * Web view plugin that reacts to new-session messages by launching a coroutine in the given scope.
 * That coroutine parses the session and device marker from the payload, stores the marker against
 * the session's email when both are present, then updates the session cache.
 */
package com.cylanix.core.libs.accountsession.corewebview

import com.cylanix.core.libs.accountcommon.Capabilities
import com.cylanix.core.libs.accountcommon.utils.isMessageRecipient
import com.cylanix.core.libs.accountsession.store.CoreWebViewSessionCache
import com.cylanix.core.libs.accountsession.usecase.SetDeviceMarkerUseCase
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CompletableDeferred

internal class NewSessionCoreWebViewPlugin(
    private val coroutineScope: CoroutineScope,
    private val coreWebViewSessionCache: CoreWebViewSessionCache,
    private val setDeviceMarkerUseCase: SetDeviceMarkerUseCase,
) : ICoreWebViewPlugin {

    override val id = "cylanix/account-session/session/new"

    override val capabilities: Set<Capability> = setOf(Capabilities.NEW_SESSION)

    /**
     * Only topic, method and payload are used; the web view and reply deferred are ignored, so
     * this plugin sends nothing back.
     */
    override val onMessage: (ICoreWebView, String, String, String?, CompletableDeferred<String>?) -> Unit = { _, topic, method, payload, _ ->
        if (Capabilities.NEW_SESSION.isMessageRecipient(topic, method)) {
            coroutineScope.launch {
                val session = NewSessionPayload.parse(payload)
                val deviceMarker = NewSessionPayload.parseDeviceMarker(payload)
                val email = session?.authToken?.email
                if (deviceMarker != null && email != null) {
                    setDeviceMarkerUseCase.set(email, deviceMarker)
                }
                // The cache is updated even when parsing yields a null session, and only after any
                // device marker write.
                coreWebViewSessionCache.update(session)
            }
        }
    }
}
