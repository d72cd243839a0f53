/*
 * Tags one flow with a reason and a random UUID; only these two become log attributes.
 */
package com.cylanix.android.awgeolocation.logging

import java.util.UUID

data class FlowIdentifier(
    var reason: String,
    val force: Boolean = false
): IAttributeProvider {

    /**
     * Declared in the body, so it is left out of equals and hashCode, and copy makes a new UUID.
     */
    val flowUUID = UUID.randomUUID().toString()

    override fun getAttributes(): Map<String, Any> = mapOf(
            "reason" to reason,
            "flowUUID" to flowUUID
        )

}
