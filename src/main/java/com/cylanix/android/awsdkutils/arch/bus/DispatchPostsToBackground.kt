/*
 * Wraps a StickyEventBus so that plain and sticky posts run on the given executor. Events whose
 * class carries the PostImmediately annotation run on the calling thread instead.
 */
package com.cylanix.android.awsdkutils.arch.bus

import com.cylanix.android.awsdkutils.eventbus.StickyAdapter
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus

import java.util.concurrent.ExecutorService

class DispatchPostsToBackground(bus: StickyEventBus, private val executor: ExecutorService) : StickyAdapter(bus) {

    /**
     * The annotation is read from the runtime class of the event. Only the event's own class is
     * checked, not the class of any subscriber.
     */
    private fun postInternal(event: Any, runnable: () -> Unit) {
        when {
            event.javaClass.isAnnotationPresent(PostImmediately::class.java) -> runnable()
            else -> executor.execute { runnable() }
        }
    }

    override fun post(event: Any) {
        postInternal(event) { super.post(event) }
    }

    override fun postSticky(event: Any) {
        postInternal(event) { super.postSticky(event) }
    }
}
