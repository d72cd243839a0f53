/*
 * Singleton event that the presenter posts when it is no longer visible.
 */
package com.cylanix.android.realitycheck.usecase

internal object RealityCheckAppBackgroundedEvent
