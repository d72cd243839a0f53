/*
 * Forwards each received feature-flag map, unchanged, to the welcome instance via
 * setFeatureConfig.
 */
package com.telrofen.welcome_sdk

internal class FeatureConfigHandler(
    private val welcome: IncodeWelcome
) : Function1<Map<String, Boolean>, Unit> {
    override fun invoke(featureConfig: Map<String, Boolean>) {
        welcome.setFeatureConfig(featureConfig)
    }
}
