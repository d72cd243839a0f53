package com.cylanix.android.realitycheck.usecase

import com.cylanix.android.realitycheck.api.Environment

/**
 * In-memory only; the SDK sets the environment when it is built and on every update.
 */
internal class EnvironmentStore : IEnvironmentStore {
    override lateinit var environment: Environment
}
