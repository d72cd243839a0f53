package com.cylanix.sportsbook.api

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.api.docs.DeprecationDoc
import com.cylanix.sportsbook.core.api.DeprecationNetworkClient
import com.cylanix.sportsbook.core.api.retrofit.DeprecationApiClient
import com.cylanix.sportsbook.core.api.retrofit.PlainAPICallback
import com.cylanix.sportsbook.core.api.retrofit.RetrofitWrapper
import com.cylanix.sportsbook.core.config.AuthStatusChecker

/** Fetches the [DeprecationDoc] of this version; the response goes on the bus. */
class SportsbookDeprecationNetworkClient(
    private val bus: EventBus,
    private val retrofit: RetrofitWrapper
) : DeprecationNetworkClient {
    override fun getDeprecation() {
        retrofit.create(DeprecationApiClient::class.java).getDeprecation()
            .enqueue(PlainAPICallback(bus, null, AuthStatusChecker.create(bus), DeprecationDoc::class.java))
    }
}
