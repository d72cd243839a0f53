/*
 * Flow-tagged event with a non-null region, session and product; product is a plain string, not a
 * ProductArea.
 */
package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

data class FindLastSuccessfulJWT(
    val region: String,
    val sessionId: String,
    val product: String,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
