package com.cylanix.core.libs.accountbiometrics

/**
 * A convenience interface for components that must be initialized at some point to provide
 * the biometrics functionality.
 */
public interface IAccountBiometricsOwner {
    /**
     * Initialize the member objects of the biometrics components.
     */
    public fun initialize()
}
