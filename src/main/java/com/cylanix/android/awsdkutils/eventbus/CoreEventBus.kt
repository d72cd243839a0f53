/*
 * Routes posted events to subscriber methods, keeping two indexes: event type to subscriptions,
 * and subscriber to the types it listens for. register scans the subscriber's methods once and
 * fills both indexes. post looks up subscriptions by the event's identifier and runs each
 * invocation on the dispatcher chosen for that method's thread type. Exceptions from an invocation
 * go to the handler, not to the poster. unregister reads the per-subscriber index to find which
 * subscription lists to prune.
 */
package com.cylanix.android.awsdkutils.eventbus

import com.google.common.collect.Lists

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class CoreEventBus(private val dispatchers: ThreadDispatchers, private val handler: InvocationExceptionHandler) : EventBus {

    /**
     * The lists are CopyOnWriteArrayList, so adds and removes from other threads do not disturb an
     * iteration in progress.
     */
    private val subsForType = ConcurrentHashMap<FDType, MutableList<Subscription>>()
    private val typesForSub = ConcurrentHashMap<Any, MutableList<FDType>>()

    private fun registerInternal(subscriber: Any) {
        // Registering twice does nothing, so methods are never added twice.
        if(isRegistered(subscriber)) return
        val types = ArrayList<FDType>()
        val methods = subscriber.subscribedMethods()
        // The entry is stored before the loop. A subscriber with no subscribed methods is still
        // registered, with an empty list.
        typesForSub[subscriber] = types
        for (data in methods) {
            val type = data.argType
            val subscriptions = subsForType.getOrPut(type) { CopyOnWriteArrayList<Subscription>() }
            subscriptions.add(Subscription(subscriber, data.method, dispatchers.get(data.threadType)))
            types.add(type)
        }
    }

    fun isRegistered(subscriber: Any): Boolean {
        return typesForSub[subscriber] != null
    }

    companion object {
        internal val TAG = CoreEventBus::class.java.simpleName
    }

    override fun post(event: Any) {
        Log.get()?.d(TAG, "Post $event")
        val type = event.eventIdentifier()
        var eventPublishedToASubscriber = false
        // Works on a copy of the list. An unknown type yields an empty list and no dispatch.
        for (subscription in Lists.newArrayList(subsForType[type]?: emptyList())) {
            eventPublishedToASubscriber = true
            subscription.dispatcher.execute {
                try {
                    Log.get()?.v(TAG, "Dispatching: target={${subscription.target}} -> event={$event}")
                    subscription.method.invoke(subscription.target, event)
                } catch (e: Exception) { handler.handle(e) }
            }
        }
        // Example: a String with no subscribers is reposted once as NoSubscriberEvent(String). If
        // that also has none, it is not wrapped again, so the recursion ends.
        if(!eventPublishedToASubscriber && event !is NoSubscriberEvent)
           post(NoSubscriberEvent(event))

    }

    override fun register(subscriber: Any) {
        val nano = System.nanoTime()
        registerInternal(subscriber)
        val finalNano = System.nanoTime() - nano
        Log.get()?.v(TAG, "Regi (nano=${finalNano.toFloat().format()} - $subscriber")
    }

    /**
     * Example: 12345.6 formats as "12,346" in the default locale.
     */
    fun Float.format() = String.format("%,.0f", this)

    override fun unregister(subscriber: Any) {
        Log.get()?.v(TAG, "Unrg $subscriber")
        // If a subscriber has two methods for one type, that type appears twice in its list. The
        // list is then visited twice, and one matching subscription is removed on each pass. An
        // unregistered subscriber is ignored.
        typesForSub.remove(subscriber)?.forEach {
            subsForType[it]?.apply {
                find {it.target === subscriber}?.also { remove(it) }
            }
        }
    }

}
