/*
 * Wraps a StickyEventBus so that plain and sticky posts run on the given executor, while events
 * whose class carries PostImmediately are delivered on the calling thread.
 */
package com.cylanix.arch.bus

import com.cylanix.android.core.StickyAdapter
import com.cylanix.android.core.StickyEventBus
import java.util.concurrent.ExecutorService

class DispatchPostsToBackground(bus: StickyEventBus, private val executor: ExecutorService) : StickyAdapter(bus) {
    private fun postInternal(event: Any, runnable: () -> Unit){
        // Only the event's runtime class is checked; PostImmediately is not inherited, so
        // annotating a supertype has no effect.
        if(event::class.java.isAnnotationPresent(PostImmediately::class.java)){
            runnable()
        } else {
            executor.execute { runnable() }
        }
    }

    override fun post(event: Any){
        postInternal(event) {super.post(event)}
    }

    override fun postSticky(event: Any){
        postInternal(event) {super.postSticky(event)}
    }
}
