/*
 * Describes a failed geolocation packet submission, its retriability and rule.
 */
package com.cylanix.sportsbook.flows

data class FDFailedToSubmitGeoPacket(
    val reason: FDSubmitFailure,
    val retriableFailure: Boolean,
    val errorRule: String?)
