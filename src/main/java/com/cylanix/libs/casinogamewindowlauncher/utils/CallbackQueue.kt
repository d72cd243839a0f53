package com.cylanix.libs.casinogamewindowlauncher.utils

/**
 * A queue that stores callbacks until a reference is passed.
 *
 * @param T the type of object whose reference will be passed
 */
public interface CallbackQueue<T> {
    /**
     * Sets the reference and invokes all queued callbacks.
     *
     * @param ref the reference object to pass to all callbacks
     */
    public fun setReference(ref: T)

    /**
     * Adds a callback to the queue.
     *
     * @param callback the callback to be invoked when the reference is set
     */
    public fun enqueue(callback: (T) -> Unit)

    /**
     * Clears the callback queue and the reference.
     */
    public fun clear()
}
