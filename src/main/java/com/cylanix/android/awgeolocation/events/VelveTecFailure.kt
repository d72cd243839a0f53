/*
 * Event describing a VelveTec client failure through its Error and message, exposed as nested
 * attributes and carried with a flow identifier.
 */
package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent
import com.velvetec.client.Error

data class VelveTecFailure(
    val error: Error?,
    val message: String?,
    override val flowIdentifier: FlowIdentifier
) : IAttributeProvider, IFlowAwareEvent {
    /**
     * Only the Error's code and message are reported, not the message field, and a null Error
     * gives null values for both keys.
     */
    override fun getAttributes(): Map<String, Any?> {
        return mapOf(
            "gcFailure" to mapOf(
                "gcErrorCode" to error?.code,
                "gcErrorMessage" to error?.message
            )
        )
    }

    // The flow identifier is left out of the string form
    override fun toString(): String {
        return "VelveTecFailure(error=$error, message=$message)"
    }
}
