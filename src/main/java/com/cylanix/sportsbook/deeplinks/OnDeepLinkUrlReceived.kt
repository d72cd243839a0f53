package com.cylanix.sportsbook.deeplinks

/**
 * A link that reached the app, posted by DeepLinkDispatcherActivity for DeeplinkDispatcherUseCase.
 */
data class OnDeepLinkUrlReceived(val url: String)
