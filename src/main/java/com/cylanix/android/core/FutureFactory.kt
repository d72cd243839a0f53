package com.cylanix.android.core

/**
 * Declares no members; CoreFutureEventBus receives it as futureFactory.
 */
interface FutureFactory {
}
