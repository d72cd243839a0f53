/*
 * Marks events that carry a FlowIdentifier, whose reason and flowUUID tag logs.
 */
package com.cylanix.libs.geolocationsdk.logging

interface IFlowAwareEvent {
    val flowIdentifier: FlowIdentifier
}
