/*
 * Derives session-handling rules from a SessionHint: whether stored sessions may or must be used,
 * whether timers are cancelled, a readable name, and which of two hints wins by precedence.
 */
package com.cylanix.core.libs.accountsession

import com.cylanix.core.libs.account.contract.SessionHint

val SessionHint.allowsOnlyStoredSessions: Boolean
    get() = this is SessionHint.Local

val SessionHint.allowsStoredSessions: Boolean
    get() = when (this) {
        SessionHint.ForceNew, SessionHint.NewUser, is SessionHint.UseLoginToken -> false
        else -> true
    }

/**
 * Lower numbers are stronger, from NewUser at 1 down to Local at 8.
 */
private val SessionHint.precedence: Int
    get() = when (this) {
        SessionHint.NewUser -> 1
        SessionHint.ForceNew -> 2
        is SessionHint.UseLoginToken -> 3
        SessionHint.Normal -> 4
        SessionHint.BiometricsOrNormal -> 5
        SessionHint.BiometricsOnly -> 6
        SessionHint.Silent -> 7
        SessionHint.Local -> 8
    }

val SessionHint.shouldCancelTimers: Boolean
    get() = this == SessionHint.ForceNew || this == SessionHint.NewUser

fun SessionHint.name(): String {
    return when (this) {
        is SessionHint.Normal -> "Normal"
        is SessionHint.ForceNew -> "ForceNew"
        is SessionHint.UseLoginToken -> "UseLoginToken"
        is SessionHint.NewUser -> "NewUser"
        is SessionHint.Silent -> "Silent"
        is SessionHint.Local -> "Local"
        is SessionHint.BiometricsOrNormal -> "BiometricsOrNormal"
        is SessionHint.BiometricsOnly -> "BiometricsOnly"
        else -> "Hint not mapped: ${this::class.simpleName}"
    }
}

/**
 * A hint overrides only when its precedence is strictly lower, and always when there is no current
 * hint; for example Normal (4) overrides Silent (7), Silent does not override Normal, and equal
 * hints never override.
 */
fun SessionHint.shouldOverride(currentHint: SessionHint?) =
    precedence < (currentHint?.precedence ?: Int.MAX_VALUE)
