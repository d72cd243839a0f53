package com.cylanix.sportsbook.api

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.api.docs.UpdatesDoc
import com.cylanix.sportsbook.core.api.UpdatesNetworkClient
import com.cylanix.sportsbook.core.api.retrofit.PlainAPICallback
import com.cylanix.sportsbook.core.api.retrofit.RetrofitWrapper
import com.cylanix.sportsbook.core.api.retrofit.UpdatesApiClient
import com.cylanix.sportsbook.core.config.AuthStatusChecker

/** Fetches the [UpdatesDoc]; the response goes on the bus tagged with the caller's tag. */
class SportsbookUpdatesNetworkClient(
    private val bus: EventBus,
    private val retrofit: RetrofitWrapper
) : UpdatesNetworkClient {
    override fun getUpdates(tag: String) {
        retrofit.create(UpdatesApiClient::class.java).getUpdates()
            .enqueue(PlainAPICallback(bus, tag, AuthStatusChecker.create(bus), UpdatesDoc::class.java))
    }
}
