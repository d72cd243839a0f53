/*
 * Carries the Environment that became current, as an immutable event value.
 */
package com.cylanix.android.realitycheck.api

data class EnvironmentChanged(val environment: Environment)
