package com.cylanix.sportsbook.reactnative.viewBridge.casino

/**
 * A mutable callback queue for enqueuing callbacks which depend on a view to be available.
 * As soon as a view is set via [setReference], already enqueued callbacks will be invoked
 * and the queue will be cleared. After a reference is set, callbacks are immediately invoked after
 * enqueuing.
 */
interface CallbackQueue<T> {

    /**
     * Sets [ref] as [reference] and invokes all already enqueued callbacks for [ref].
     * After invocation, the queue will be cleared.
     */
    fun setReference(ref: T)

    /**
     * Either invokes [callback] immediately if [reference] is not null, or enqueues it which will
     * lead to an invocation as soon as a [reference] has been set.
     */
    fun enqueue(callback: (T) -> Unit)

    /**
     * Clears the underlying queue and sets [reference] to null.
     */
    fun clear()
}
