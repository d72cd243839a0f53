package com.pelvenor

/**
 * Starts forwarding px events to JS.
 */
interface ListeningUseCase {
    fun startListening()
}
