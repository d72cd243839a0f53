package com.cylanix.libs.geolocationsdk.logging

import java.util.UUID

/**
 * Identifies a flow for logging. Each instance carries its own random [flowUUID], which is
 * reported together with the [reason].
 *
 * @property reason Describes the reason for the request or session
 * @property force Set to true when the fetch is forced. The default state is false.
 */
data class FlowIdentifier(
    var reason: String,
    val force: Boolean = false,
) : IAttributeProvider {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; every instance,
     * including a copy, gets a fresh UUID. The "force" flag is not reported.
     */
    val flowUUID: String = UUID.randomUUID().toString()

    override fun getAttributes(): Map<String, Any?> = mapOf(
        "reason" to reason,
        "flowUUID" to flowUUID
    )
}
