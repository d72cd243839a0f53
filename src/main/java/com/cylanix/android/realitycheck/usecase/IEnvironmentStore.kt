package com.cylanix.android.realitycheck.usecase

import com.cylanix.android.realitycheck.api.Environment

internal interface IEnvironmentStore {
    fun setEnvironment(env: Environment)
    /**
     * Typed non-null, so callers always get an Environment.
     */
    fun getEnvironment(): Environment
}
