/*
 * Provides one lazily created shared instance that keeps string-keyed boolean flags in a
 * thread-safe map.
 */
package com.cylanix.core.libs.accountcommon.usecase

import java.util.concurrent.ConcurrentHashMap

class FeatureFlagUseCase {

    companion object {
        val instance: FeatureFlagUseCase by lazy {
            FeatureFlagUseCase()
        }
    }

    private val flags: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()
}
