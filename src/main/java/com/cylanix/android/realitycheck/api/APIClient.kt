/*
 * Sends reality-check requests through a Retrofit wrapper and keeps its base URL in step with
 * environment changes. Registering on the bus in init is what lets on(EnvironmentChanged) receive
 * events.
 */
package com.cylanix.android.realitycheck.api

import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe

internal class APIClient constructor(
    private val bus: EventBus,
    private val retrofit: IRetrofitWrapper,
    private val authStatusChecker: IAuthStatusChecker
) : IAPIClient {

    init {
        bus.register(this)
    }

    override fun getRealityCheck(userID: String, userAuthToken: String, firstRequestAfterLogin: Boolean) {
        // A fresh service proxy and APICallback are built per call; enqueue returns at once and
        // the result arrives later on the bus.
        retrofit
            .create(RealityCheckApiClient::class.java)
            .getRealityCheck(userID, userAuthToken)
            .enqueue(APICallback(bus, authStatusChecker, firstRequestAfterLogin))
        "Requests FD reality check for userId $userID"
    }

    @Subscribe
    fun on(event: EnvironmentChanged) {
        retrofit.resetBaseUrl(event.environment.host)
    }
}
