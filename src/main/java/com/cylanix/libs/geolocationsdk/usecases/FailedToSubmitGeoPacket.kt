/*
 * Records a failed submission with its reason and retriableFailure flag; errorRule defaults to
 * null, so a caller omitting it must pass flowIdentifier by name.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class FailedToSubmitGeoPacket(
	val reason: SubmitFailure,
	val retriableFailure:Boolean,
	val errorRule:String? = null,
	override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
