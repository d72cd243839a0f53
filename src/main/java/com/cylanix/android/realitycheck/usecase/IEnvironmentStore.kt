/*
 * Read-write holder for the Environment the reality-check code uses.
 */
package com.cylanix.android.realitycheck.usecase

import com.cylanix.android.realitycheck.api.Environment

internal interface IEnvironmentStore {
    var environment: Environment
}
