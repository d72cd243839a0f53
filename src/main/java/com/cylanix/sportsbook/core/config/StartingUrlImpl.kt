package com.cylanix.sportsbook.core.config

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.push.DeferredDeeplinkData
import io.reactivex.RxSourceSubject
import io.reactivex.subjects.Subject

/**
 * Starting url that begins as the configured url and is replaced by the url
 * of any deferred deep link posted to the bus.
 *
 * @see [DeferredDeeplinkData]
 */
class StartingUrlImpl(private val configProvider: ConfigProvider, bus: EventBus)
        : StartingUrl {

    private val deferred: Subject<DeferredDeeplinkData> =
        RxSourceSubject(bus, DeferredDeeplinkData::class.java).subject()

    /**
     * Holds the configured url until a deferred deep link arrives; the last link posted wins.
     */
    private var _url: String = configProvider.startingUrl()

    /**
     * Read on every access, so callers see any deep link that arrived after construction.
     */
    override val url: String get() = _url

    init {
        // Here we are just going to override the configured url with the
        // url of a deferred deep link.
        deferred.map { it.url }
            .subscribe { deepLink ->
                _url = deepLink
            }
    }
}
