package com.cylanix.libs.casinogamewindowlauncher.utils

/**
 * A queue that stores callbacks until a reference is passed.
 *
 * @param T the type of object whose reference will be passed
 */
public class CallbackQueueImpl<T> : CallbackQueue<T> {
    private var reference: T? = null
    private var callbacks: List<(T) -> Unit> = listOf()

    /**
     * Clears the callback queue and the reference.
     */
    override fun clear() {
        reference = null
        callbacks = listOf()
    }

    /**
     * Adds a callback to the queue.
     *
     * @param callback the callback to be invoked when the reference is set
     */
    override fun enqueue(callback: (T) -> Unit) {
        // Runs the callback now if a reference is held, otherwise queues it.
        reference?.let(callback) ?: run { callbacks += callback }
    }

    /**
     * Sets the reference and invokes all queued callbacks.
     *
     * @param ref the reference object to pass to all callbacks
     */
    override fun setReference(ref: T) {
        // Set before the callbacks run, so any enqueue they make runs at once instead of being
        // queued and then wiped by the reset below.
        reference = ref
        callbacks.forEach { it(ref) }
        // Reset so the callbacks already run never fire again on a later setReference.
        callbacks = listOf()
    }
}
