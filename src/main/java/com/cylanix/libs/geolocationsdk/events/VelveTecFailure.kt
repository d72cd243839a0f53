/*
 * Carries an optional error and message from the velvetec client, tied to a flow, and exposes the
 * client error's code and message as a nested "gcFailure" attribute map.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent
import com.velvetec.client.Error

data class VelveTecFailure(
    val error: Error?,
    val message: String?,
    override val flowIdentifier: FlowIdentifier
) : IAttributeProvider, IFlowAwareEvent {
    /**
     * Both entries are null when error is null, and the separate message property is not part of
     * this map.
     */
    override fun getAttributes(): Map<String, Any?> = mapOf(
            "gcFailure" to
                mapOf(
                    "gcErrorCode" to error?.code,
                    "gcErrorMessage" to error?.message
                )
        )

    // The flow identifier is left out of the textual form.
    override fun toString(): String = "VelveTecFailure(error=$error, message=$message)"
}
