/*
 * Holds callbacks until a reference arrives, then runs them in enqueue order; later enqueues run
 * at once until clear drops both the reference and any pending callbacks unrun.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

/**
 * @see CallbackQueue
 */
class CallbackQueueImpl<T : Any> : CallbackQueue<T> {
    private var callbacks: List<(T) -> Unit> = emptyList()
    private var reference: T? = null

    override fun setReference(ref: T) {
        reference = ref
        callbacks.forEach { it(ref) }
        callbacks = emptyList()
    }

    override fun enqueue(callback: (T) -> Unit) {
        reference?.let {
            callback(it)
        } ?: run {
            callbacks += callback
        }
    }

    override fun clear() {
        reference = null
        callbacks = emptyList()
    }
}
