package com.cylanix.sportsbook.deeplinks

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.webview.policies.SportsbookVersionAvailable

import io.reactivex.RxSourceSubject

/**
 * When a link is received the version is reported as unknown and the link is
 * passed on to the deep link handler.
 */
class DeeplinkDispatcherUseCase(bus: EventBus, private val deepLinkHandler: DeepLinkHandler) {

    private val onReceived = RxSourceSubject(bus, OnDeepLinkUrlReceived::class.java).subject()

    init {
        // Every link first marks the version unknown, then reaches the handler with empty params.
        onReceived.map { it.url }.subscribe { url ->
            bus.post(SportsbookVersionAvailable("UNKNOWN_VERSION"))
            deepLinkHandler.handleDeeplink(url, emptyMap())
        }
    }
}
