/*
 * Turns capabilities into maps of topic, version and methods, with the methods copied into a list.
 */
package com.cylanix.lib.corewebview.react

import com.cylanix.coremodules.webview.plugins.Capability

internal fun Capability.toMap(): Map<String, Any> {
    return mapOf(
        "topic" to topic,
        "version" to version,
        "methods" to methods.toList()
    )
}

internal fun Set<Capability>.toMap(): List<Map<String, Any>> {
    return this.map {
        it.toMap()
    }
}
