package com.cylanix.sportsbook.api.docs

/**
 * Value class for the VelveTec license.
 */
data class VelveTecLicenseBody(
    private val license: String?
)
