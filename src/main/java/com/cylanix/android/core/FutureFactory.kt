package com.cylanix.android.core

/**
 * CoreFutureEventBus receives it as futureFactory.
 */
interface FutureFactory {
    /**
     * Returns a new FuturePost handle for a delayed post.
     */
    fun newFuture(): FuturePost
}
