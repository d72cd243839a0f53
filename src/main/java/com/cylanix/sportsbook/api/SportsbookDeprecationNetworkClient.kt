package com.cylanix.sportsbook.api

import com.cylanix.android.core.EventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.api.docs.DeprecationDoc
import com.cylanix.sportsbook.core.api.DeprecationNetworkClient
import com.cylanix.sportsbook.core.api.retrofit.DeprecationApiClient
import com.cylanix.sportsbook.core.api.retrofit.PlainAPICallback
import com.cylanix.sportsbook.core.api.retrofit.RetrofitWrapper
import com.cylanix.sportsbook.core.config.AuthStatusChecker
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.debug.FDReconfigureWithHost

/** Fetches the [DeprecationDoc] of this version; the response goes on the bus. */
class SportsbookDeprecationNetworkClient(
    private val bus: EventBus,
    private val configProvider: ConfigProvider,
    private val retrofit: RetrofitWrapper
) : DeprecationNetworkClient {

    init {
        bus.register(this)
    }

    override fun getDeprecation() {
        retrofit.create(DeprecationApiClient::class.java).getDeprecation()
            .enqueue(PlainAPICallback(bus, null, AuthStatusChecker.create(bus), DeprecationDoc::class.java))
    }

    /** Follows the current FD API host setting, as the FD API client does. */
    @Subscribe
    fun on(ignore: FDReconfigureWithHost) {
        retrofit.resetBaseUrl(configProvider.fdClientApiUrl())
    }
}
