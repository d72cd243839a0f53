/*
 * Process-wide mutable Environment, QA until reassigned, read by both authentication steps on
 * every request.
 */
package com.cylanix.android.awprove.auth

import com.cylanix.android.awprove.model.Environment

internal object CurrentEnvironment {
    var environment: Environment = Environment.QA
}
