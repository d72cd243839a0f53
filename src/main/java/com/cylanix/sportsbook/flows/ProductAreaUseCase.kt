/*
 * Turns URL-change events from the bus into product-area changes. Each URL is paired with the
 * latest known area and classified by host and path. When the area differs, it is written to
 * ProductStore and passed to a sink on the same bus. The constructor emits an Unknown to Unknown
 * event before it wires the pipeline. The order of the checks matters: login URLs keep the prior
 * area, and casino hosts are tested before the broader sportsbook match.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.data.ProductStore
import com.cylanix.sportsbook.core.tools.UrlObject

import io.reactivex.RxSinkSubject
import io.reactivex.RxSourceSubject
import io.reactivex.subjects.Subject

import io.reactivex.functions.BiFunction

/**
 * Based on an incoming event about `productMatchingUrl`, watch for changes to the product
 * we are in. If this changes, update our `productStore` as a side-effect.
 *
 * The [productChangedSource] provides a view into the current subscription about the
 * current product
 */
class ProductAreaUseCase(
    private val bus: EventBus,
    store: ProductStore,
    private val configProvider: ConfigProvider
) {
    /**
     * Each URL event read from the bus drives one pass through the pipeline in init.
     */
    private val productMatchingUrlChange: Subject<ProductMatchingUrlChange> =
        RxSourceSubject(bus, ProductMatchingUrlChange::class.java).subject()
    /**
     * Its latest currentProductArea becomes the previous area for the next URL.
     */
    private val productChangedSource: Subject<ProductAreaChangedEvent> =
        RxSourceSubject(bus, ProductAreaChangedEvent::class.java).subject()
    private val productChangedSink: Subject<ProductAreaChangedEvent> =
        RxSinkSubject(bus)

    /**
     * withLatestFrom drops URL events until productChangedSource has emitted at least once.
     */
    init {
        // Initial setup call
        productChangedSink.onNext(
            ProductAreaChangedEvent(
                previousProductArea = ProductArea.Unknown,
                currentProductArea = ProductArea.Unknown
            )
        )

        productMatchingUrlChange
            .withLatestFrom(
                productChangedSource,
                BiFunction { url: ProductMatchingUrlChange, change: ProductAreaChangedEvent ->
                    Pair(url.url, change.currentProductArea)
                }
            )
            .map { (url, prevProduct) ->
                val newProduct = when {
                    // Checked first because a login host also contains sportsbook. and would
                    // otherwise be classified as Sportsbook.
                    isLogin(url) -> prevProduct
                    isGANCasino(url) -> ProductArea.Casino
                    // Must come before hasSportsbookHost, since casino.sportsbook.x also contains
                    // sportsbook.
                    hasCasinoHost(url) -> ProductArea.Casino
                    hasSportsbookHost(url) -> ProductArea.Sportsbook
                    else -> ProductArea.Unknown
                }
                // Unknown is still emitted, so moving from a known area to an unmatched URL is
                // recorded as a change to Unknown.
                if (newProduct == ProductArea.Unknown) {
                    AppMonitor.instance.logEvent(
                        "Product Match - Unknown URL",
                        mapOf("url" to url),
                        HandlingHint.DIAGNOSTIC
                    )
                }
                ProductAreaChangedEvent(
                    previousProductArea = prevProduct,
                    currentProductArea = newProduct
                )
            }
            .filter { (previous, current) ->
                previous != current
            }
            .doOnNext {
                // Runs before the event is passed to the sink.
                store.setProduct(it.currentProductArea)
            }
            .subscribe(productChangedSink)
    }

    private fun hasCasinoHost(urlString: String): Boolean {
        val url = UrlObject.parse(urlString)
        // A null host yields false.
        return url.hostComponent?.startsWith("casino.sportsbook.") == true
    }

    private fun hasSportsbookHost(urlString: String): Boolean {
        val url = UrlObject.parse(urlString)
        // This is a substring match, so any host containing sportsbook. anywhere passes.
        return url.hostComponent?.contains("sportsbook.") == true
    }

    /**
     * A GAN casino url is recognised by a `myaccountmobile.` or `betfairplaza.`
     * host together with a `casino-lobby` path.
     */
    private fun isGANCasino(urlString: String): Boolean {
        val url = UrlObject.parse(urlString)
        val hostMatches =
            url.hostComponent?.startsWith("myaccountmobile.") == true ||
                url.hostComponent?.startsWith("betfairplaza.") == true
        val pathMatches = url.pathComponent?.contains("casino-lobby") == true
        // Both conditions must hold, so a matching host without casino-lobby in its path fails.
        return hostMatches && pathMatches
    }

    /**
     * A sportsbook account login url; while on it, the previous product is kept.
     */
    private fun isLogin(urlString: String): Boolean {
        val url = UrlObject.parse(urlString)
        // A null host or path makes the whole check false.
        return url.hostComponent?.contains("account.") == true &&
            url.hostComponent?.contains("sportsbook.") == true &&
            url.pathComponent?.contains("login") == true
    }
}
