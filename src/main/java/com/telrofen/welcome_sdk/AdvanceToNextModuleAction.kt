/*
 * Runs as a plain function and moves the IncodeWelcome workflow to its next module.
 */
package com.telrofen.welcome_sdk

internal class AdvanceToNextModuleAction(private val welcome: IncodeWelcome) : () -> Unit {

    override fun invoke() {
        welcome.advanceToNextModuleInWorkflow()
    }

}
