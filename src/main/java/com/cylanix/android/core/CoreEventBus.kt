/*
 * Delivers events to annotated subscriber methods whose argument key exactly matches the event's
 * key. register files one Subscription per method in subsForType and records the subscriber's keys
 * in typesForSub, which also acts as the registered flag. post hands each matching invocation to
 * its subscription's dispatcher and routes thrown exceptions to the handler.
 */
package com.cylanix.android.core

import com.google.common.collect.Lists
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class CoreEventBus (
    private val dispatchers: ThreadDispatchers,
    private val handler: InvocationExceptionHandler) : EventBus {

    companion object {
        internal val TAG = CoreEventBus::class.java.simpleName
    }

    private val subsForType = ConcurrentHashMap<FDType, MutableList<Subscription>>()
    private val typesForSub = ConcurrentHashMap<Any, MutableList<FDType>>()

    private fun registerInternal(subscriber: Any) {
        if (isRegistered(subscriber)) {
            return
        }
        val types = mutableListOf<FDType>()

        val methods = subscriber.subscribedMethods()
        // Stored before the loop, so a subscriber with no annotated methods still counts as
        // registered, with an empty list.
        typesForSub[subscriber] = types

        for (metaData in methods) {
            val type = metaData.argType
            val subsForType = subsForType.getOrPut(type) { CopyOnWriteArrayList<Subscription>() }
            // Every thread type named by a subscribe annotation needs an entry in dispatchers, or
            // the !! below throws.
            val subscription = Subscription(
                subscriber,
                metaData.method,
                dispatchers[metaData.threadType]!!)
            subsForType.add(subscription)
            types.add(type)
        }
    }

    override fun isRegistered(subscriber: Any): Boolean = null != typesForSub[subscriber]

    /**
     * Groups thousands and drops decimals, e.g. 12345.6f becomes "12,346" in an English locale.
     */
    fun Float.format(): String = java.lang.String.format("%,.0f", this)

    override
    fun post(event: Any) {
        val log = Log.get()
        log?.d(TAG,"Post $event")
        val type = event.eventIdentifier()

        var fired = false
        // Iterate over a copy so subscriptions may change while dispatching
        for (sub in Lists.newArrayList(subsForType[type]?: emptyList())) {
            // fired only means a subscription existed, not that its method ran or succeeded;
            // running it is left to the dispatcher.
            fired = true
            sub.dispatcher.execute {
                try {
                    val logger = Log.get()
                    logger?.v(TAG, "Dispatching: target={${sub.target}} -> event={$event}")

                    val method = sub.method
                    method.invoke(sub.target, event)
                } catch (e: Exception) {
                    handler.handle(e)
                }
            }
        }

        // If nobody received this event and it is not already a NoSubscriberEvent,
        // post a NoSubscriberEvent for it
        if (!fired && event !is NoSubscriberEvent) {
            // A NoSubscriberEvent is never wrapped again, which stops the recursion after one
            // level.
            post(NoSubscriberEvent(event))
        }
    }

    override
    fun register(subscriber: Any) {
        val startNano = System.nanoTime()
        registerInternal(subscriber)
        val stopNano = System.nanoTime() - startNano
        val logger = Log.get()
        logger?.v(TAG, "Regi (nano=${stopNano.toFloat().format()} - $subscriber")
    }

    override
    fun unregister(subscriber: Any) {
        Log.get()?.v(TAG, "Unrg $subscriber")
        typesForSub.remove(subscriber)?.forEach { type ->
            val subForType = subsForType[type]
            // Matches by identity; a subscriber with two methods on one type has that type listed
            // twice, so each pass removes one of its subscriptions.
            val sub = subForType?.find { sub -> sub.target === subscriber }
            if (sub != null) {
                subForType.remove(sub)
            }
        }
    }
}
