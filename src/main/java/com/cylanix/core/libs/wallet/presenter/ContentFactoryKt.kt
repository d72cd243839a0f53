/*
 * Names the topics and methods the wallet web page can send, each grouped as a TopicMethodPair,
 * and flattens a pair into (topic, method) tuples so an incoming message can be matched with one
 * set lookup.
 */
@file:JvmName("ContentFactoryKt")

package com.cylanix.core.libs.wallet.presenter

internal val INTERNAL_NAVIGATION = TopicMethodPair(
    topic = "internal-navigation",
    methods = setOf("post")
)

internal val FLOW_COMPLETE = TopicMethodPair(
    topic = "flow-complete",
    methods = setOf("complete")
)

internal val TOP_UP_COMPLETE = TopicMethodPair(
    topic = "topup-complete",
    methods = setOf("topUpComplete")
)

internal val PAYMENT = TopicMethodPair(
    topic = "payment",
    methods = setOf(
        "payment/PAY_WITH_MY_BANK_ACH",
        "payment/INTERCHECKS_ACH"
    )
)

internal val APP_SCHEMA = TopicMethodPair(
    topic = "app-schema",
    methods = setOf(
        "getAppSchema"
    )
)

/**
 * Each method becomes its own tuple: PAYMENT yields two pairs, both with topic "payment".
 */
internal fun TopicMethodPair.toPairs() = methods.map { topic to it }.toSet()
