/*
 * Declares a topic a plugin responds to; the registry routes by topic alone.
 */
package com.cylanix.coremodules.webview.plugins

data class Capability(
    public val topic: String,
    public val version: Int,
    public val methods: Set<String>,
)
