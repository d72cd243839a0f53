/*
 * Adds sticky events to a wrapped bus. The latest event per type key is kept in stickies, either
 * on postSticky or when its class carries PersistSticky, and registerSticky replays stored events
 * to the new subscriber's matching methods.
 */
package com.cylanix.android.core

class CoreStickyEventBus (bus: EventBus,
                          private val dispatchers: ThreadDispatchers,
                          private val handler: InvocationExceptionHandler) : BusAdapter(bus), StickyEventBus {

    private val stickies = java.util.concurrent.ConcurrentHashMap<FDType, Any>()

    @Suppress("UNCHECKED_CAST")
    override fun <T> getStickyEvent(clazz: Class<T>): T? = stickies[FDType(clazz)] as? T

    override fun post(event: Any) {
        // Stored before forwarding, so a subscriber reacting to this event can already read it as
        // sticky.
        if (event::class.java.isAnnotationPresent(PersistSticky::class.java)) {
            Log.get()?.d(CoreEventBus.TAG, "PersistingEventSticky $event")
            stickies[event.eventIdentifier()] = event
        }
        super.post(event)
    }

    override fun postSticky(event: Any) {
        Log.get()?.d(CoreEventBus.TAG, "PersistingEventSticky $event")
        stickies[event.eventIdentifier()] = event
        Log.get()?.d(CoreEventBus.TAG, "Stik $event")
        post(event)
    }

    override fun registerSticky(subscriber: Any) {
        Log.get()?.v(CoreEventBus.TAG, "Regi Stik $subscriber")
        register(subscriber)
        val methods = subscriber.subscribedMethods()

        // Replay reaches only this subscriber, on each method's own dispatcher; the stored events
        // stay in place.
        for (methodData in methods) {
            val s = stickies[methodData.argType]
            if (s != null) {
                dispatchers[methodData.threadType]!!.execute {
                    try {
                        val logger = Log.get()
                        logger?.v(CoreEventBus.TAG, "Dispatching: target={$subscriber} -> event={$s}")
                        methodData.method.invoke(subscriber, s)
                    } catch (e: Exception) {
                        handler.handle(e)
                    }
                }
            }
        }
    }

    override fun removeStickyEvent(clazz: Class<*>) {
        Log.get()?.d(CoreEventBus.TAG,"Rm Stik ${clazz.simpleName}")
        stickies.remove(FDType(clazz))
    }
}
