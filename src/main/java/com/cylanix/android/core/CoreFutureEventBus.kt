package com.cylanix.android.core

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

class CoreFutureEventBus (bus: StickyEventBus,
                          private val executor: ScheduledExecutorService,
                          private val futureFactory: FutureFactory) : StickyAdapter(bus), FutureEventBus {

    private val lock = Any()

    private val uniqueFutures = HashMap<String, FuturePost>()

    /**
     * FuturePost keeps the default equals, so lookups match only the same FuturePost instance.
     */
    private val futures = ConcurrentHashMap<FuturePost, ScheduledFuture<*>>()

    companion object {
    }
}
