/*
 * Adds sticky events to an EventBus. The latest event per eventIdentifier() key is kept in a map,
 * and registerSticky replays kept events to the new subscriber's matching methods on each method's
 * requested dispatcher. Plain posting still goes through BusAdapter, so live subscribers receive
 * every event.
 */
package com.cylanix.android.awsdkutils.eventbus

import java.util.Collections
import java.util.HashMap

class CoreStickyEventBus constructor(
    bus: EventBus,
    private val dispatchers: ThreadDispatchers,
    internal val handler: InvocationExceptionHandler
) : BusAdapter(bus), StickyEventBus {

    /**
     * Collections.synchronizedMap serializes each single get, put and remove across threads. A
     * newer event with an equal key replaces the older one.
     */
    private val stickies: MutableMap<FDType, Any> = Collections.synchronizedMap(HashMap<FDType, Any>())

    override fun <T> getStickyEvent(clazz: Class<T>): T? {
        //noinspection unchecked
        return (stickies[FDType(clazz)] as T)
    }

    override fun post(event: Any) {
        // Classes marked PersistSticky are kept as sticky even when sent with plain post.
        if (event.javaClass.isAnnotationPresent(PersistSticky::class.java)) {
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

        // Registering first means the subscriber also gets live posts, and the replay below then
        // delivers what was already kept.
        register(subscriber)

        subscriber
            .subscribedMethods()
            .forEach {
                val clazz = it.argType
                // This only hits when the argType built by subscribedMethods equals the key
                // eventIdentifier() gave when the event was stored.
                val event = stickies[clazz]
                if (event != null) {
                    dispatchers.get(it.threadType).execute {
                        try {
                            Log.get()?.v(CoreEventBus.TAG, "Dispatching: target={$subscriber} -> event={$event}")
                            it.method(subscriber, event)
                        } catch (exception: Exception) {
                            handler.handle(exception)
                        }
                    }
                }
            }
    }

    override fun removeStickyEvent(clazz: Class<*>) {
        Log.get()?.d(CoreEventBus.TAG, "Rm Stik ${clazz.simpleName}")
        stickies.remove(FDType(clazz))
    }
}
