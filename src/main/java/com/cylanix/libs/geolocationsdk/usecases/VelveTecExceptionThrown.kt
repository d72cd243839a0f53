package com.cylanix.libs.geolocationsdk.usecases

/**
 * Not flow-aware: it carries no flowIdentifier, unlike the other events here.
 */
internal data class VelveTecExceptionThrown(val exception: Exception)
