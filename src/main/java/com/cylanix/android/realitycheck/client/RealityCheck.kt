package com.cylanix.android.realitycheck.client

import com.cylanix.android.realitycheck.api.Environment

/**
 * @property clientAuthToken The public client auth header required for Reality Check API calls.
 * @property sessionProvider The opaque session info consumer app auth header required for Reality Check API.
 * @property environment The server to call to
 * @property callback Via this callback, Reality Check can notify the consumer regarding updates, and errors.
 * @property region To confirm where in the world the reality check is located.
 */
object RealityCheck {
    /**
     * Each call builds a new DependencyInjector, so separate instances share no event bus, thread
     * pool or stores, and every instance adds its own four-thread pool.
     */
    fun newInstance(
        clientAuthToken: String,
        sessionProvider : IRealityCheckSessionProvider,
        environment: Environment,
        callback: IRealityCheckCallback,
        region: String
    ): IRealityCheck
    = RealityCheckSDK(DependencyInjector(), RealityCheckConfig(clientAuthToken, callback, sessionProvider, environment, region))
}
