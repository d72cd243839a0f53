/*
 * Event carrying the license fetch data of a failed fetch, whether it may be retried, and its
 * flow.
 */
package com.cylanix.android.awgeolocation.api

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

data class LicenseFetchFailed(
    val data: LicenseFetchData,
    val retriableFailure: Boolean,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
