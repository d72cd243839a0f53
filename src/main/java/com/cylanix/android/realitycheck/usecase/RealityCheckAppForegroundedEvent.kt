/*
 * Singleton event that the presenter posts when it becomes fully visible.
 */
package com.cylanix.android.realitycheck.usecase

internal object RealityCheckAppForegroundedEvent
