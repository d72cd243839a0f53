/*
 * Tells the VerifyListener that verification succeeded and ignores the emitted API key string.
 */
package com.telrofen.welcome_sdk

internal class VerifiedCallback(private val listener: IncodeWelcome.VerifyListener) : (String) -> Unit {
    override fun invoke(apiKey: String) {
        listener.onVerified()
    }
}
