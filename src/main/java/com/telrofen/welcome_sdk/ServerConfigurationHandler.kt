/*
 * Forwards each received flow configuration response, unchanged, to the welcome instance via
 * setServerConfiguration, returning nothing.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration

internal class ServerConfigurationHandler(
    private val welcome: IncodeWelcome
) : Function1<ResponseFlowConfiguration, Unit> {
    override fun invoke(config: ResponseFlowConfiguration) {
        welcome.setServerConfiguration(config)
    }
}
