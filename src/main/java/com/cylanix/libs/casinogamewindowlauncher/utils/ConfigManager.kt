/*
 * Holds the build config and a quick-launch flag for other classes. appConfig must be assigned
 * before it is first read, because its lateinit backing field throws until then.
 */
package com.cylanix.libs.casinogamewindowlauncher.utils

/**
 * Storage for misc config info that comes from other modules
 */
class ConfigManager {
    private lateinit var buildConfig: BuildConfigData
    var isQuickLaunched: Boolean = false
        private set
    fun setQuickLaunch(value: Boolean) { this.isQuickLaunched = value }
    var appConfig: BuildConfigData
        get() = buildConfig
        set(config) {
            buildConfig = config
        }
    private var envUrl: String = ""

    fun updateEnvUrl(url: String) {
        envUrl = url
    }
}
