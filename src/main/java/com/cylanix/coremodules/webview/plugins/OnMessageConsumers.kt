/*
 * Routing entry for one topic in the registry: at most one responder plus any number of
 * subscribers.
 */
package com.cylanix.coremodules.webview.plugins

import java.util.Collections

class OnMessageConsumers(
    var responder: ICoreWebViewPlugin? = null,
    val subscribers: MutableList<ICoreWebViewPlugin> = Collections.synchronizedList(mutableListOf()),
)
