package com.cylanix.core.libs.accountcommon.utils

import com.cylanix.coremodules.webview.plugins.Capability

/**
 * Verifies if the the topic and method of the capability matches to the message provided
 */
fun Capability.isMessageRecipient(topic: String, method: String): Boolean {
    // True only when the topic matches exactly and the method is one of this capability's methods.
    return this.topic == topic && methods.contains(method)
}
