/*
 * Marks an event that carries the FlowIdentifier of its flow.
 */
package com.cylanix.android.awgeolocation.logging

interface IFlowAwareEvent {
    val flowIdentifier: FlowIdentifier
}
