package com.cylanix.libs.geolocationsdk.velvetec

/**
 * Counts location attempts against maxRetryCount; reset() restarts the count that
 * hasReachedThreshold() checks.
 */
interface IGeolocationThresholdPolicy {

    /** The maximum number of times the SDK should try to get a location */
    val maxRetryCount: Int


    /**
     * @return true if we have reached the max number of tries to get a location
     */
    fun hasReachedThreshold(): Boolean

    /**
     * @return the current number of tries to get a location
     */
    fun attempts(): Int

    /**
     * Reset the count of attempts
     */
    fun reset()

}
