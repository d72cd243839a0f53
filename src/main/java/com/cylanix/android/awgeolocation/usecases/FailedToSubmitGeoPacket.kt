/*
 * Flow-aware event for a failed geo packet submission, carrying the SubmitFailure reason and a
 * retriable flag.
 */
package com.cylanix.android.awgeolocation.usecases

import com.cylanix.libs.geolocationsdk.usecases.SubmitFailure

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

/**
 * errorRule defaults to null, so callers with no rule to report may omit it.
 */
data class FailedToSubmitGeoPacket(
    val reason: SubmitFailure,
    val retriableFailure: Boolean,
    val errorRule: String? = null,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
