/*
 * Defines the closed set of states for a geolocation SDK state manager, from idle through
 * experiment client startup to fetching solution parameters and geolocating. The states that carry
 * a request hold snapshots of config, flow identifier and user id as immutable data class values,
 * and each state exposes a fixed name used by its toString.
 */
package com.cylanix.libs.geolocationsdk.statemanager

import com.cylanix.libs.geolocationsdk.api.Country
import com.cylanix.libs.geolocationsdk.api.Environment
import com.cylanix.libs.geolocationsdk.featureflagging.SessionlessGeolocationConfig
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * Being sealed, a when over these states can be exhaustive without an else branch.
 */
sealed class SDKStateManagerState {

    /**
     * Each subtype assigns a literal label instead of deriving it from its class.
     */
    abstract val name: String

    /**
     * A singleton with no data, so every Idle compares equal by identity.
     */
    object Idle: SDKStateManagerState() {

        override val name: String = "Idle"

        override fun toString(): String = name

    }

    data class ExperimentClientStarting(val environment: Environment, val country: Country) : SDKStateManagerState() {

        override val name: String = "ExperimentClientStarting"

        /**
         * Country is held but not printed, so two states that differ only by country log
         * identically.
         */
        override fun toString(): String = "$name: env=${environment.environmentName}"

    }

    data class ExperimentClientReady(val environment: Environment, val country: Country) : SDKStateManagerState() {

        override val name: String = "ExperimentClientReady"

        override fun toString(): String = "$name: env=${environment.environmentName}"

    }

    data class GettingSolutionParameters(
        val environment: Environment,
        val configSnapshot: SessionlessGeolocationConfig,
        val flowIdentifierSnapshot: FlowIdentifier,
        val userIdSnapshot: String
    ) : SDKStateManagerState() {

        override val name: String = "GettingSolutionParameters"

        /**
         * Environment is read from configSnapshot, not the environment field, and userIdSnapshot
         * is never printed.
         */
        override fun toString(): String = "$name: env:=${configSnapshot.environment.environmentName} reason=${flowIdentifierSnapshot.reason}, force=${flowIdentifierSnapshot.force}"

    }

    data class Geolocating(
        val environment: Environment,
        val configSnapshot: SessionlessGeolocationConfig,
        val flowIdentifierSnapshot: FlowIdentifier,
        val userIdSnapshot: String
    ) : SDKStateManagerState() {

        override val name: String = "Geolocating"

        override fun toString(): String = "$name: env:=${configSnapshot.environment.environmentName} reason=${flowIdentifierSnapshot.reason}, force=${flowIdentifierSnapshot.force}"

    }

    /**
     * Carries the same four values as GettingSolutionParameters while the experiment client is
     * still starting.
     */
    data class ExperimentClientStartingWithBufferedRequest(
        val environment: Environment,
        val configSnapshot: SessionlessGeolocationConfig,
        val flowIdentifierSnapshot: FlowIdentifier,
        val userIdSnapshot: String
    ): SDKStateManagerState() {

        override val name: String = "ExperimentClientStartingWithBufferedRequest"

        override fun toString(): String = "$name: env:=${configSnapshot.environment.environmentName} reason=${flowIdentifierSnapshot.reason}, force=${flowIdentifierSnapshot.force}"

    }
}
