/*
 * Session helpers. One flags MFA that is mandatory but not enabled, returning false when mfa is
 * null. The other builds a summary of the timestamps and the first five characters of each token.
 */
package com.cylanix.core.libs.accountsession.utils

import com.cylanix.core.libs.accountsession.model.RefreshableSession

internal fun RefreshableSession.mfaNotEnabledInMandatoryState(): Boolean =
    mfa?.let { !it.enabled && it.mandatory } ?: false

internal fun RefreshableSession.getSummary(preamble: String?) =
    StringBuilder()
        .append(preamble)
        .append(" Expires: ${expires}")
        .append(" Created: ${created}")
        .append(" Server Created: ${serverCreated}")
        .append(" Login Token: ${kotlin.runCatching { loginToken.jwt.take(5) }.getOrNull()}")
        .append(" Auth Token: ${kotlin.runCatching { authToken.jwt.take(5) }.getOrNull()}")
        .toString()
