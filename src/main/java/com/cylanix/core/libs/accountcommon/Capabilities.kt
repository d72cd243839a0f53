/*
 * Holds two Capability values, each built lazily on first access and then reused.
 */
package com.cylanix.core.libs.accountcommon

import com.cylanix.coremodules.webview.plugins.Capability

object Capabilities {
    val NEW_SESSION by lazy {
        Capability("account-session", 1, setOf("new"))
    }

    val FLOW_COMPLETE by lazy {
        Capability("flow-complete", 1, setOf("complete"))
    }
}
