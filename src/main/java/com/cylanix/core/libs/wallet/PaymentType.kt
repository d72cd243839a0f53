/*
 * Pairs a deferred default action with a function that builds full URLs.
 */
package com.cylanix.core.libs.wallet

import kotlinx.coroutines.Deferred

public data class PaymentType<T>(
    val defaultAction: () -> Deferred<T>,
    val fullUrl: (url: String) -> String,
)
