package com.cylanix.android.core

/**
 * Adds no members beyond StickyEventBus.
 */
interface FutureEventBus: StickyEventBus
