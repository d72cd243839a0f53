package com.cylanix.core.libs.wallet

import kotlinx.coroutines.P_2

/**
 * This is a data class with function properties, so equality compares the lambda instances, not
 * their behaviour.
 */
public data class PaymentType<T>(
    val defaultAction: () -> P_2,
    val fullUrl: (url: String) -> String,
)
