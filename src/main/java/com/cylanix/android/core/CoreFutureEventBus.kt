/*
 * Posts events after a delay on a ScheduledExecutorService. Each pending task is tracked under a
 * FuturePost token, and tagged posts also map their tag to the token, so a later post or cancel
 * with that tag drops the pending one.
 */
package com.cylanix.android.core

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class CoreFutureEventBus (bus: StickyEventBus,
                          private val executor: ScheduledExecutorService,
                          private val futureFactory: FutureFactory) : StickyAdapter(bus), FutureEventBus {

    private val lock = Any()

    private val uniqueFutures = HashMap<String, FuturePost>()

    private val futures = ConcurrentHashMap<FuturePost, ScheduledFuture<*>>()

    override fun postFuture(event: Any, delay: Long): FuturePost {
        Log.get()?.d(TAG, "postFuture       ($delay)")
        val future = futureFactory.newFuture()
        // The task removes its entry under the same lock, so even with zero delay it cannot remove
        // the entry before it is added.
        return synchronized(lock) {
            val scheduled = executor.schedule({
                synchronized(lock) { futures.remove(future) }
                post(event)
            }, delay, TimeUnit.MILLISECONDS)
            futures[future] = scheduled
            future
        }
    }

    override fun postFutureUnique(event: Any, delay: Long, tag: String): FuturePost {
        Log.get()?.d(TAG, "postFutureUnique (tag=$tag, $delay)")
        // synchronized is reentrant, so the nested calls reuse this lock; two posts tagged "x"
        // within the delay leave only the second pending.
        return synchronized(lock) {
            cancelFuture(tag)
            postFuture(event, delay).also { uniqueFutures[tag] = it }
        }
    }

    override fun cancelFuture(tag: String) {
        Log.get()?.d(TAG, "cancelFuture     (tag=$tag)")
        synchronized(lock) {
            // cancel(false) does not interrupt a task already running; a finished task is no
            // longer in futures, so nothing is cancelled.
            uniqueFutures.remove(tag)?.let { futures.remove(it) }?.cancel(false)
        }
    }

    companion object {
        private const val TAG = "EventBus:EventFutures"
    }
}
