package com.cylanix.core.libs.account.contract

/**
 * Whether the user still has onboarding to complete.
 */
data class Onboarding(val active: Boolean)
