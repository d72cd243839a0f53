/*
 * Immutable chat settings given to SingletonModule; @JvmField exposes plain fields to Java, @Keep
 * survives shrinking.
 */
package com.cylanix.libs.salesforcelibrary.domain

import androidx.annotation.Keep
import kotlin.jvm.JvmField

@Keep
data class SalesforceConfig(
    @JvmField val orgId: String,
    @JvmField val deploymentId: String,
    @JvmField val buttonId: String,
    @JvmField val liveAgentPod: String,
    @JvmField val openChatActionLink: String = "sportsbook-action://open_chat",
)
