/*
 * Pairs a topic name with its method names; the Set keeps each name once.
 */
package com.cylanix.core.libs.wallet.presenter

internal data class TopicMethodPair(
    val topic: String,
    val methods: Set<String>
)
