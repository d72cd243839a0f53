/*
 * Schedules delayed posts on a ScheduledExecutorService. Each returned FuturePost maps to its
 * ScheduledFuture, and a tag keeps at most one pending post. All map changes happen under lock.
 * That lock is reentrant, so postFutureUnique can call cancelFuture and postFuture while holding
 * it.
 */
package com.cylanix.android.awsdkutils.eventbus

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class CoreFutureEventBus(bus: StickyEventBus, private val executor: ScheduledExecutorService, private val futureFactory: FutureFactory) : StickyAdapter(bus), FutureEventBus {

    private val lock = Object()
    /**
     * A plain HashMap, guarded only by lock. Entries leave on cancel or replacement, not when the
     * post fires.
     */
    private val uniqueFutures = HashMap<String, FuturePost>()
    private val futures = ConcurrentHashMap<FuturePost, ScheduledFuture<*>>()

    override fun cancelFuture(tag: String) {
        Log.get()?.d(TAG, "cancelFuture     (tag=$tag)")
        synchronized(lock) {
            // An unknown tag cancels nothing.
            uniqueFutures.remove(tag)?.also { cancelFuture(it) }
        }
    }

    fun postFuture(event: Any, delay: Long): FuturePost {
        Log.get()?.d(TAG, "postFuture       ($delay)")
        val future = futureFactory.newFuture()
        return synchronized(lock) {
            // The delay is in milliseconds. The task removes its own entry before posting, so a
            // later cancel finds nothing.
            val newFuture = executor.schedule({
                synchronized(lock) { futures.remove(future) }
                post(event)
            }, delay, TimeUnit.MILLISECONDS)
            // This put runs under lock. Even a zero-delay task therefore waits for it before
            // removing the entry.
            futures.put(future, newFuture)
            future
        }
    }

    override fun postFutureUnique(o: Any, delay: Long, tag: String): FuturePost {
        Log.get()?.d(TAG, "postFutureUnique (tag=$tag, $delay)")
        return synchronized(lock) {
            // Example: posting with tag "x" twice cancels the first schedule and points "x" at the
            // second.
            cancelFuture(tag)
            val future = postFuture(o, delay)
            uniqueFutures[tag] = future
            future
        }
    }

    fun cancelFuture(future: FuturePost?) {
        Log.get()?.d(TAG, "cancelFuture     (future=$future)")
        future?.let {
            synchronized(lock) {
                futures.remove(it)?.also {
                    // false leaves an already running task to finish.
                    it.cancel(false)
                    Log.get()?.d(TAG, "cancelFuture:done($future)")
                }
            }
        }
    }

    companion object {
        private val TAG = "EventBus:EventFutures"
    }

}
