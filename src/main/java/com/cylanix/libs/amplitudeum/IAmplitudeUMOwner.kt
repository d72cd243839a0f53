package com.cylanix.libs.amplitudeum

/**
 * Access to initialize requirements
 */
interface IAmplitudeUMOwner {
    /**
     * Registers the AmplitudeUM and its plugin to the IoC and plugin registry respectively
     */
    fun initialize()
}
