/*
 * Passes each result to the wrapped BiConsumer first, then advances the IncodeWelcome workflow to
 * its next module.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.BiConsumer

internal class OnResultConsumer(private val consumer: BiConsumer, private val welcome: IncodeWelcome) : BiConsumer {

    override fun accept(sessionId: Any?, result: Any?) {
        consumer.accept(sessionId, result)
        welcome.advanceToNextModule()
    }

}
